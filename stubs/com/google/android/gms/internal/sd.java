// Stand-in for the ads SDK's ad web view (the SDK can't be had here): a plain WebView.
package com.google.android.gms.internal;

import android.content.Context;
import android.webkit.WebView;

public class sd extends WebView {
    public sd(Context context) {
        super(context);
    }
}
