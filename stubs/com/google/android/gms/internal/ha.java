// Stand-in for the ads SDK's logger (the SDK can't be had here): it writes through android.util.Log.
package com.google.android.gms.internal;

import android.util.Log;

public final class ha {
    private static final String TAG = "Ads";

    public static void f(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
