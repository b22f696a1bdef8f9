/*
 * Callable that builds an sd web view by passing all eleven stored constructor values to tf.i. It
 * installs a web view client and a chrome client obtained from zzbt.zzg(), then returns the view
 * wrapped in a de.
 */
package com.google.android.gms.internal;

import android.content.Context;

import com.google.android.gms.ads.internal.zzbm;
import com.google.android.gms.ads.internal.zzbt;
import com.google.android.gms.ads.internal.zzv;

import java.util.concurrent.Callable;

final class sf implements Callable {
    private final o40 h;
    private final zzbm i;
    private final zzv j;
    private final Context a;
    private final pf b;
    private final ka g;
    private final boolean e;
    private final jy k;
    private final String c;
    private final boolean d;
    private final ii f;

    /**
     * Each argument is stored unchanged and passed to tf.i in this same order when call runs.
     */
    sf(Context context, pf config, String url, boolean useHardwareAcceleration, boolean isPopup, ii versionInfo, ka gmsAdsConfig, o40 adSize, zzbm adManager, zzv adOwner, jy requestParams) {
        this.a = context;
        this.b = config;
        this.c = url;
        this.d = useHardwareAcceleration;
        this.e = isPopup;
        this.f = versionInfo;
        this.g = gmsAdsConfig;
        this.h = adSize;
        this.i = adManager;
        this.j = adOwner;
        this.k = requestParams;
    }

    @Override
    public final Object call() {
        sd webView = tf.i(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k);
        // The client is built with the same e flag given to tf.i, and both clients are set before
        // wrapping, so the caller receives a fully configured view.
        webView.setWebViewClient(zzbt.zzg().c(webView, this.e));
        webView.setWebChromeClient(zzbt.zzg().t(webView));
        return new de(webView);
    }
}
