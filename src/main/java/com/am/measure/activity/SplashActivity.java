package com.am.measure.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.am.measure.R;
import com.am.measure.ads.TTAdProvider;
import com.am.measure.ads2.AdConfigManager;
import com.am.measure.helper.ThreadUtils;
import com.am.measure.util.PrefsStore;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * Launch screen that either sends the user to PrivacyActivity or, once privacy is agreed, shows a
 * splash ad or a plain delay before opening MainActivity. The ad path starts from
 * LayoutReadyListener, which waits until the container has a size and then calls loadSplashAd
 * through SplashAdTask. A load error, timeout, null ad, skip or finished ad all lead to goToMain.
 */
public class SplashActivity extends BaseActivity {

    /**
     * Delayed goToMain on the no-ad path; cleared when it runs and removed in onDestroy so it does
     * not fire after the activity is gone.
     */
    private Runnable pendingRunnable;
    /**
     * Taken from elapsedRealtime, which wall-clock changes do not affect.
     */
    private long startTime;

    private void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    void loadSplashAd(final ViewGroup container, int width, int height) {
        boolean shouldShowAds = AdConfigManager.getInstance().shouldShowAds();
        if (shouldShowAds) {
            TTAdProvider.initSdk();
            TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(this);
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId("YOUR_SPLASH_CODE_ID")
                    .setImageAcceptedSize(width, height)
                    .build();
            // The SDK gets 3200 ms to load; error, timeout and a null ad all fall back to
            // MainActivity.
            adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
                @Override
                public void onError(int i, String s) {
                    goToMain();
                }

                @Override
                public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                    if (ttSplashAd == null) {
                        goToMain();
                    } else {
                        showSplashAd(container, ttSplashAd);
                    }
                }

                @Override
                public void onTimeout() {
                    goToMain();
                }
            }, 3200);
        } else {
            // Keeps the splash on screen for at least 3000 ms from onCreate: after 1200 ms the
            // delay is 1800 ms, while after 3500 ms it is negative and MainActivity opens at once.
            long elapsed = SystemClock.elapsedRealtime() - startTime;
            long delay = 3000 - elapsed;
            if (delay <= 0) {
                goToMain();
            } else {
                pendingRunnable = new Runnable() {

                    @Override
                    public void run() {
                        pendingRunnable = null;
                        goToMain();
                    }

                };
                ThreadUtils.postToMainDelayed(pendingRunnable, delay);
            }
        }
    }

    private void showSplashAd(ViewGroup container, TTSplashAd ttSplashAd) {
        View splashView = ttSplashAd.getSplashView();
        // The SDK's view is added into the measured container; clicks and shows need no action,
        // while skip and time-over both leave for MainActivity.
        container.addView(splashView);
        ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int i) {

            }

            @Override
            public void onAdShow(View view, int i) {

            }

            @Override
            public void onAdSkip() {
                goToMain();
            }

            @Override
            public void onAdTimeOver() {
                goToMain();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the activity is not the task root it finishes without showing anything.
        if (isTaskRoot()) {
            startTime = SystemClock.elapsedRealtime();
            setContentView(R.layout.activity_splash);

            // Without privacy agreement, PrivacyActivity is opened and neither an ad nor the timer
            // starts.
            boolean privacyAgreed = PrefsStore.getInt("key.agree.privacy", 0) != 0;
            if (privacyAgreed) {
                ViewGroup container = findViewById(R.id.container);
                container.setWillNotDraw(false);
                ViewTreeObserver vto = container.getViewTreeObserver();
                vto.addOnPreDrawListener(new LayoutReadyListener(this, container));
            } else {
                startActivity(new Intent(this, PrivacyActivity.class));
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pendingRunnable != null) {
            Runnable task = pendingRunnable;
            pendingRunnable = null;
            ThreadUtils.removeMainCallbacks(task);
        }
    }

}
