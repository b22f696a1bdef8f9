// Stand-in for the feedback SDK's logger (the SDK can't be had here): it writes through
// android.util.Log.
package com.alibaba.sdk.android.feedback.xblink.util;

import android.util.Log;

public class g {
    public static void b(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
