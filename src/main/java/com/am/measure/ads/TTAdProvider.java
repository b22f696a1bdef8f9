/*
 * Type-3 provider backed by TTAdSdk. initSdk sets up the SDK once per process, with an
 * AdCustomController deciding device access. load asks a lazily created TTAdNative for a splash ad
 * whose callbacks are all empty, and getView always returns null. initSdk is separate from
 * construction, so it must be called before load relies on TTAdSdk.getAdManager().
 */
package com.am.measure.ads;

import android.view.View;

import com.am.measure.App;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;

public class TTAdProvider implements AdProvider {
    private final AdConfig config;
    private TTAdNative adNative;
    private static volatile boolean sdkInitialized;

    public TTAdProvider(AdConfig config){
        this.config = config;
    }

    private TTAdNative getAdNative() {
        if (adNative == null) {
            // Created on the first load from the config's context and reused on every later load.
            adNative = TTAdSdk.getAdManager().createAdNative(config.context);
        }
        return adNative;
    }

    public static void initSdk() {
        if (sdkInitialized) {
            return;
        }
        // Set before TTAdSdk.init is called, so every later call returns early even if that init
        // throws.
        sdkInitialized = true;
        TTAdSdk.init(App.getInstance(), new TTAdConfig.Builder()
        .appId("YOUR_TT_APP_ID")
        .allowShowNotify(false)
        .debug(false)
        .directDownloadNetworkType(4, 5, 3, 1)
        .customController(new AdCustomController())
        .build());
    }

    @Override
    public void load(int flags) {
        getAdNative().loadSplashAd(new AdSlot.Builder().build(), new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onTimeout() {

            }

            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {

            }
        });
    }

    @Override
    public View getView(int flags) {
        return null;
    }
}
