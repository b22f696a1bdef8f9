/*
 * Fetches the remote config JSON, stores the ad config for the fixed channel, and offers an update
 * dialog when the server lists a newer version. run builds a cache-busting URL and hands it to
 * HttpClient. On success the body is unwrapped to a ServerConfig, and the channel's ad config is
 * pushed into AdConfigManager and saved to preferences. The channel's VersionInfo then decides the
 * dialog, which is shown only while the weakly held Fragment still has an Activity. Failures and
 * malformed JSON end silently.
 */
package com.am.measure.ads2;

import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import com.am.measure.R;
import com.am.measure.bean.ServerAdConfig;
import com.am.measure.bean.ServerConfig;
import com.am.measure.bean.ServerConfigWrap;
import com.am.measure.bean.VersionInfo;
import com.am.measure.util.DialogHelper;
import com.am.measure.util.HttpCallback;
import com.am.measure.util.HttpClient;
import com.am.measure.util.PrefsStore;
import com.am.measure.services.ApkDownloadTask;

import java.lang.ref.WeakReference;
import java.util.List;

public class VersionCheckTask implements Runnable {

    /**
     * Held weakly so a pending request does not keep the Fragment alive; a cleared reference ends
     * the callback early.
     */
    private final WeakReference<Fragment> fragmentRef;

    public VersionCheckTask(Fragment fragment) {
        this.fragmentRef = new WeakReference<>(fragment);
    }

    private ServerConfig parseServerConfig(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        Gson gson = new Gson();
        ServerConfigWrap configWrap = null;
        try {
            configWrap = gson.fromJson(json, ServerConfigWrap.class);
        } catch (Exception ignored) {

        }
        // Returns null for empty input, unparseable JSON, or a wrapper whose config field is
        // absent.
        return configWrap != null ? configWrap.config : null;
    }

    private VersionInfo parseVersionInfo(String json) {
        ServerConfig sc = parseServerConfig(json);
        if (sc != null) {
            VersionInfo targetVersionInfo = null;
            List<VersionInfo> versionInfos = sc.versionInfos;
            if (versionInfos != null) {
                for (VersionInfo versionInfo : versionInfos) {
                    // Only the first entry with the matching channel is used; later duplicates are
                    // ignored.
                    if ("oppo".equals(versionInfo.channel)) {
                        targetVersionInfo = versionInfo;
                        break;
                    }
                }
            }
            // The ad config is saved as a side effect even when no matching version entry exists,
            // so a response with ads but no version info still updates ads.
            List<ServerAdConfig> adConfigList = sc.adsConfig;
            if (adConfigList != null) {
                saveAdsConfig(adConfigList);
            }
            return targetVersionInfo;
        }
        return null;
    }

    private void saveAdsConfig(List<ServerAdConfig> configList) {
        ServerAdConfig targetAdConfig = null;
        for (ServerAdConfig serverAdConfig : configList) {
            if ("oppo".equals(serverAdConfig.channel)) {
                targetAdConfig = serverAdConfig;
                break;
            }
        }
        // When no entry matches the channel, both the in-memory and the stored config stay as they
        // were.
        if (targetAdConfig != null) {
            AdConfigManager.getInstance().setConfig(targetAdConfig);
            // The JSON is stored under the same key that AdConfigManager.loadConfig reads back
            // when its cached config is empty.
            String configStr = new Gson().toJson(targetAdConfig);
            PrefsStore.putString("key.ads.config", configStr);
        }
    }

    @Override
    public void run() {
        // The current time in milliseconds is appended as a query, so each request has a distinct
        // URL, for example base?123456.
        String url = PrefsStore.getStringWithDefault("key.config.url", "http://config.example/androidvercfg.json") + "?" + System.currentTimeMillis();
        HttpClient.fetch(url, new HttpCallback() {
            @Override
            public void onSuccess(final String json) {
                //解析失败或没有当前渠道的版本信息时直接忽略
                final VersionInfo info = parseVersionInfo(json);
                if (info == null) {
                    return;
                }
                final Fragment fragment = fragmentRef.get();
                // isDetached also ends the flow for a Fragment that was removed but not yet
                // collected.
                if (fragment == null || fragment.isDetached()) {
                    return;
                }
                FragmentActivity activity = fragment.getActivity();
                if (activity == null) {
                    return;
                }
                // The update prompt appears only when the server's versionCode is greater than 20;
                // values of 20 or lower show nothing.
                if (info.versionCode > 20) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage(info.content);
                    builder.setIcon(R.drawable.arc_update);
                    // The dialog is not cancelable, so the user must pick OK or Cancel.
                    builder.setCancelable(false);
                    builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Without an apkUrl the user is sent to the market; otherwise
                            // ApkDownloadTask.run is called directly inside the click handler.
                            if (TextUtils.isEmpty(info.apkUrl)) {
                                DialogHelper.openMarket(fragment);
                            } else {
                                new ApkDownloadTask(info.apkUrl, false).run();
                            }
                        }
                    });
                    builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }
}
