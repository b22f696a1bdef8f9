// Stand-in for the ads SDK's nano-protobuf input buffer (the SDK can't be had here): it hands on
// to protobuf-javanano's CodedInputByteBufferNano. A read past the data or of a malformed field
// throws UncheckedIOException, which ju.mergeFrom turns back into the IOException.
package com.google.android.gms.internal;

import com.google.protobuf.nano.CodedInputByteBufferNano;

import java.io.IOException;
import java.io.UncheckedIOException;

public final class au {
    final CodedInputByteBufferNano in;

    public au(CodedInputByteBufferNano in) {
        this.in = in;
    }

    private interface Read<T> {
        T run() throws IOException;
    }

    private static <T> T read(Read<T> read) {
        try {
            return read.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The next tag, 0 at the end. */
    public int a() {
        return read(in::readTag);
    }

    public String m() {
        return read(in::readString);
    }

    public long r() {
        return read(in::readInt64);
    }

    public int q() {
        return read(in::readInt32);
    }

    public boolean l() {
        return read(in::readBool);
    }

    public void d(ju message) {
        read(() -> {
            in.readMessage(message);
            return null;
        });
    }

    public int v() {
        return in.getPosition();
    }

    public void n(int position) {
        in.rewindToPosition(position);
    }

    boolean skip(int tag) {
        return read(() -> in.skipField(tag));
    }
}
