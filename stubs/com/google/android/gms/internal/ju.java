// Stand-in for the ads SDK's nano-protobuf message base (the SDK can't be had here): it hands
// sizing, writing and parsing on to protobuf-javanano's MessageNano.
package com.google.android.gms.internal;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.io.UncheckedIOException;

public abstract class ju extends MessageNano {
    /** The cached size, as the messages reset it; MessageNano keeps the one in use. */
    protected volatile int a = -1;

    /** Merges the fields read from in. */
    public abstract ju b(au in);

    /** Writes the fields to out. */
    public void e(bu out) throws cu {
    }

    /** The size of the fields written by e. */
    protected int a() {
        return 0;
    }

    @Override
    protected int computeSerializedSize() {
        return a();
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
        e(new bu(out));
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano in) throws IOException {
        try {
            return b(new au(in));
        } catch (UncheckedIOException e) {
            throw e.getCause();
        }
    }
}
