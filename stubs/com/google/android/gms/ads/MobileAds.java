// Stand-in for the AdMob SDK's MobileAds (the ad SDK can't be had here): nothing to set up.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }
}
