// Stand-in for a nested message of the ads SDK's ig (the SDK can't be had here): its fields are
// kept as unknown ones, so they are read and written back whole.
package com.google.android.gms.internal;

public final class jg extends UnknownFieldsMessage<jg> {
    private static final jg[] EMPTY = new jg[0];

    public static jg[] m() {
        return EMPTY;
    }
}
