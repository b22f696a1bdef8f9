package com.am.measure;

import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Physical lengths in pixels of this display.
 */
public class DimenUtils {

    public static float mmToPx(float mm) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, mm, getMetrics());
    }

    public static float inchToPx(float inch) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_IN, inch, getMetrics());
    }

    /**
     * The bubble's clamp before the dial is measured: no radius yet, so no room to move.
     */
    public static float defaultMaxOffset() {
        return 0f;
    }

    private static DisplayMetrics getMetrics() {
        return App.getInstance().getResources().getDisplayMetrics();
    }
}
