// Stand-in for the ads SDK's web view holder (the SDK can't be had here): it hands the built web view on.
package com.google.android.gms.internal;

public final class de {
    public final sd webView;

    public de(sd webView) {
        this.webView = webView;
    }
}
