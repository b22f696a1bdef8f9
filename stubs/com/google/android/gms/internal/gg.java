// Stand-in for an enum of the ads SDK's messages (the SDK can't be had here): it knows the values
// 0 to 2 of fields 48, 49 and 56 of ig.
package com.google.android.gms.internal;

public final class gg {
    public static int a(int value) {
        if (value < 0 || value > 2) {
            throw new IllegalArgumentException(value + " is not a valid enum");
        }
        return value;
    }
}
