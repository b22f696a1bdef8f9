/*
 * Builds a jh from the arguments and returns its c(5000) result.
 */
package com.google.android.gms.internal;

import android.content.Context;

public final class ih {
  public static ig a(Context context, String first, String second) {
    jh loader = new jh(context, first, second);
    return loader.c(5000);
  }
}
