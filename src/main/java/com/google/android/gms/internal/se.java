/*
 * Dialog click listener that cancels the wrapped JsResult for whichever button index arrives.
 */
package com.google.android.gms.internal;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class se implements DialogInterface.OnClickListener {
    private JsResult a;

    se(JsResult jsResult) {
        this.a = jsResult;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.a.cancel();
    }
}
