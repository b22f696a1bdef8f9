// Stand-in for the AdMob SDK's AdSize (the ad SDK can't be had here): the banner size the app asks for.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
