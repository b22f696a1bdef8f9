// Stand-in for the ads SDK's registry of helpers (the SDK can't be had here): the clients that an
// ad web view gets are plain ones.
package com.google.android.gms.ads.internal;

import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.google.android.gms.internal.sd;

public final class zzbt {
    private static final zzbt instance = new zzbt();

    public static zzbt zzg() {
        return instance;
    }

    public WebViewClient c(sd webView, boolean popup) {
        return new WebViewClient();
    }

    public WebChromeClient t(sd webView) {
        return new WebChromeClient();
    }
}
