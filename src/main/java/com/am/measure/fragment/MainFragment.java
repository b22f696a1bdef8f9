/*
 * Home screen that sends taps on its tool buttons to the ruler and protractor activities, to
 * navigation destinations for the level, split level, vibrometer, compass and sound meter, to a
 * torch toggle, to the privacy screen and to an overflow popup. Actions that need camera, audio or
 * location access go through the PermissionFragment helpers. Those helpers run the success
 * callback at once when the permission is already held. Ad enablement from AdConfigManager decides
 * two things: whether initViews zeroes the bottom-bar margin and the ad container height, and
 * whether onViewCreated attaches an ad view into the container that initViews located.
 * onDestroyView empties that container again.
 */
package com.am.measure.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.PopupWindowCompat;
import androidx.navigation.Navigation;

import com.am.measure.R;
import com.am.measure.activity.MainActivity;
import com.am.measure.activity.PrivacyActivity;
import com.am.measure.activity.ProtractorActivity;
import com.am.measure.ads.AdProvider;
import com.am.measure.ads.AdProviderFactory;
import com.am.measure.ads.AdConfig;
import com.am.measure.ads2.AdConfigManager;
import com.am.measure.ads2.VersionCheckTask;
import com.am.measure.helper.ThreadUtils;
import com.am.measure.services.ActivityTracker;
import com.am.measure.services.FlashlightHelper;
import com.am.measure.services.ShowLimiter;

import java.util.List;

public class MainFragment extends PermissionFragment {
    /**
     * Ad host view assigned in initViews. attachAdView adds into it and onDestroyView clears it,
     * so both depend on initViews having run first.
     */
    private ViewGroup container;
    /**
     * The btn_more view, used as the anchor that the overflow popup drops down from.
     */
    private View menuAnchor;
    /**
     * Stays null unless attachAdView ran, which happens only with ads enabled. The torch branch
     * therefore checks it for null before calling load.
     */
    private AdProvider adProvider;

    /**
     * Builds a provider with both banner and interstitial enabled and adds its view to fill the
     * container. If getView returns null, the container stays empty.
     */
    private void attachAdView() {
        AdConfig.Builder configBuilder = new AdConfig.Builder(getContext(), 1);
        configBuilder.enableBanner();
        configBuilder.enableInterstitial();
        adProvider = AdProviderFactory.createProvider(configBuilder.build());
        View adView = adProvider.getView(1);
        if (adView != null) {
            container.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Shows the overflow popup below menuAnchor, aligned to its end edge, but only while the host
     * activity is alive. A popup needs a live window to attach to.
     */
    private void showMorePopup() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        // isDestroyed exists only from API 17, so older devices rely on the isFinishing check
        // alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
            return;
        }
        MainPopupWindow popupWindow = new MainPopupWindow(MainFragment.this);
        PopupWindowCompat.showAsDropDown(popupWindow, menuAnchor, 0, 0, Gravity.END);
    }

    // True when the device reports at least one orientation sensor.
    private boolean checkGyroscopeSupport() {
        SensorManager sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            List<Sensor> sensorList = sensorManager.getSensorList(Sensor.TYPE_ORIENTATION);
            // A null or empty list counts as unsupported, as does a missing sensor service.
            return sensorList != null && !sensorList.isEmpty();
        }
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initViews(View view) {
        TextView txtTitle = view.findViewById(R.id.title);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String titleStr = getString(R.string.android_measure_cn);
        builder.append(titleStr);
        // Only the text before the first newline gets the sp_19 size. For "Ruler\nTools", startPos
        // is 5, so the span covers "Ruler" and the rest keeps the view's default size.
        int startPos = titleStr.indexOf('\n');
        AbsoluteSizeSpan spSpan = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.sp_19));
        builder.setSpan(spSpan, 0, startPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtTitle.setText(builder);
        // One listener serves every button by switching on the view id. Each case either starts an
        // activity, checks the orientation sensor, or requests a permission whose success callback
        // navigates.
        View.OnClickListener commonOnClick = new View.OnClickListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onClick(final View v) {
                switch (v.getId()) {
                    case R.id.btn_ruler:
                        Intent rulerIntent = new Intent(getContext(), RulerActivity.class);
                        startActivity(rulerIntent);
                        break;
                    case R.id.btn_protractor:
                        Intent protractorIntent = new Intent(getContext(), ProtractorActivity.class);
                        startActivity(protractorIntent);
                        break;
                    case R.id.btn_gyroscope_level:
                        // On grant the level fragment opens. If the permission is already held
                        // this runs immediately; otherwise it runs when the permission result
                        // arrives.
                        requestCameraPermission(new Runnable() {
                            @Override
                            public void run() {
                                Navigation.findNavController(v).navigate(R.id.fragment_level);
                            }
                        }, new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getContext(), R.string.message_permission_denied, Toast.LENGTH_SHORT)
                                        .show();
                            }
                        });
                        break;
                    case R.id.btn_vibrometer:
                        // The vibrometer and the compass share the same orientation-sensor check,
                        // and both show a long toast instead of navigating when it fails.
                        if (checkGyroscopeSupport()) {
                            Navigation.findNavController(v).navigate(R.id.fragment_vibrometer);
                        } else {
                            Toast.makeText(getContext(), R.string.gyroscopeNotSupported, Toast.LENGTH_LONG)
                                    .show();
                        }
                        break;
                    case R.id.btn_compass:
                        if (checkGyroscopeSupport()) {
                            Navigation.findNavController(v).navigate(R.id.fragment_compass);
                        } else {
                            Toast.makeText(getContext(), R.string.gyroscopeNotSupported, Toast.LENGTH_LONG)
                                    .show();
                        }
                        break;
                    case R.id.btn_gyroscope_level_split:
                        requestCameraPermission(new Runnable() {
                            @Override
                            public void run() {
                                Navigation.findNavController(v).navigate(R.id.fragment_level_split);
                            }
                        }, new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getContext(), R.string.message_permission_denied, Toast.LENGTH_SHORT)
                                        .show();
                            }
                        });
                        break;
                    case R.id.btn_sound_level_meter:
                        requestAudioPermission(new Runnable() {
                            @Override
                            public void run() {
                                Navigation.findNavController(v).navigate(R.id.fragment_voice);
                            }
                        }, new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getContext(), R.string.msg_enable_audio_permission, Toast.LENGTH_SHORT)
                                        .show();
                            }
                        });
                        break;
                    case R.id.btn_flash_light:
                        requestCameraPermission(new Runnable() {
                            @Override
                            public void run() {
                                // toggleTorch returns a mode string, and only "torch" counts as
                                // switched on.
                                boolean torchEnabled = TextUtils.equals(
                                        "torch",
                                        FlashlightHelper.toggleTorch(MainActivity.class.getName())
                                );
                                // Switching on increments the flash_light counter. Switching off
                                // calls adProvider.load(2) when a provider exists and ShowLimiter
                                // allows it, and otherwise refreshes the main activity.
                                if (torchEnabled) {
                                    ShowLimiter.increment("flash_light");
                                } else if (adProvider != null && ShowLimiter.shouldShowAd()) {
                                    adProvider.load(2);
                                } else {
                                    ActivityTracker.refreshMainActivity();
                                }
                            }
                        }, new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getContext(), R.string.message_permission_denied, Toast.LENGTH_SHORT)
                                        .show();
                            }
                        });
                        break;
                    case R.id.btn_privacy:
                        Intent privacyIntent = new Intent(getActivity(), PrivacyActivity.class);
                        startActivity(privacyIntent);
                        break;
                    case R.id.btn_more:
                        showMorePopup();
                        break;
                    default:
                        break;
                }
            }
        };
        view.findViewById(R.id.btn_privacy).setOnClickListener(commonOnClick);
        // menuAnchor has to be set before any btn_more click, because showMorePopup anchors to it.
        menuAnchor = view.findViewById(R.id.btn_more);
        view.findViewById(R.id.btn_more).setOnClickListener(commonOnClick);
        view.findViewById(R.id.btn_sound_level_meter).setOnClickListener(commonOnClick);
        view.findViewById(R.id.btn_flash_light).setOnClickListener(commonOnClick);
        view.findViewById(R.id.btn_gyroscope_level).setOnClickListener(commonOnClick);
        view.findViewById(R.id.btn_gyroscope_level_split).setOnClickListener(commonOnClick);
        view.findViewById(R.id.btn_ruler).setOnClickListener(commonOnClick);
        view.findViewById(R.id.btn_protractor).setOnClickListener(commonOnClick);
        view.findViewById(R.id.btn_vibrometer).setOnClickListener(commonOnClick);
        view.findViewById(R.id.btn_compass).setOnClickListener(commonOnClick);
        View bottomBar = view.findViewById(R.id.bottom_bar);
        boolean adEnabled = AdConfigManager.getInstance()
                .isAdEnabled();
        MarginLayoutParams lp = (MarginLayoutParams) bottomBar.getLayoutParams();
        // With ads disabled the bottom bar's margin becomes 0. With ads enabled the margin from
        // the layout stays.
        lp.bottomMargin = adEnabled ? lp.bottomMargin : 0;
        bottomBar.setLayoutParams(lp);

        container = view.findViewById(R.id.adPreviewContainer);
        ViewGroup.LayoutParams params = container.getLayoutParams();
        // The ad container's height is zeroed the same way, on the params object the container
        // already holds.
        params.height = adEnabled ? params.height : 0;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Location is requested once for each fragment creation. On grant, the lookup runs on a
        // worker thread; no failure callback is given.
        requestLocationPermission(new Runnable() {
            @Override
            public void run() {
                ThreadUtils.postToWorker(new Runnable() {
                    @Override
                    public void run() {
                        com.am.measure.helper.LocationHelper.requestLocation();
                    }
                });
            }
        }, null);
        new VersionCheckTask(this)
                .run();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the ad views so a recreated view starts empty; onViewCreated then attaches a
        // fresh provider's view.
        container.removeAllViews();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The ad view is attached only when ads are enabled, matching the zero height set in
        // initViews.
        if (AdConfigManager.getInstance()
                .isAdEnabled()) {
            attachAdView();
        }
    }
}
