// Stand-in for the ads SDK's web view factory (the SDK can't be had here): it makes a plain sd; the ad settings are not used here.
package com.google.android.gms.internal;

import android.content.Context;

import com.google.android.gms.ads.internal.zzbm;
import com.google.android.gms.ads.internal.zzv;

public final class tf {
    public static sd i(Context context, pf size, String url, boolean hardwareAccelerated, boolean popup,
                       ii versionInfo, ka config, o40 adSize, zzbm manager, zzv owner, jy requestParams) {
        return new sd(context);
    }
}
