// Stand-in for the TT (Pangle) ad SDK's ad manager (the ad SDK can't be had here): its loaders
// report no ad at once.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdManager {
    public static final int NO_AD = 20001;

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative() {
            @Override
            public void loadSplashAd(AdSlot adSlot, SplashAdListener listener) {
                Log.i("TTAdNative", "splash ad: no ad");
                listener.onError(NO_AD, "no ad");
            }

            @Override
            public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
                loadSplashAd(adSlot, listener);
            }
        };
    }
}
