// Stand-in for the AdMob SDK's InterstitialAd (the ad SDK can't be had here): every load reports
// no ad, so the listener's onAdLoaded is never called.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
        Log.i("InterstitialAd", "interstitial " + adUnitId + ": no ad");
    }

    public void show() {
    }
}
