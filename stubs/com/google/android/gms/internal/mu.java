// Stand-in for the ads SDK's nano-protobuf wire format (the SDK can't be had here): it hands on to
// protobuf-javanano's WireFormatNano.
package com.google.android.gms.internal;

import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.io.UncheckedIOException;

public final class mu {
    /** How many fields of tag follow in a row from here. */
    public static int a(au in, int tag) {
        try {
            return WireFormatNano.getRepeatedFieldArrayLength(in.in, tag);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
