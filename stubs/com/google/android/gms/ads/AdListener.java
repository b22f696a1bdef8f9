// Stand-in for the AdMob SDK's AdListener (the ad SDK can't be had here): told nothing, since no ad loads.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
