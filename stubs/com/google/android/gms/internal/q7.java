// Stand-in for the ads SDK's thread helpers (the SDK can't be had here): the main thread's Handler.
package com.google.android.gms.internal;

import android.os.Handler;
import android.os.Looper;

public final class q7 {
    public static final Handler h_3 = new Handler(Looper.getMainLooper());
}
