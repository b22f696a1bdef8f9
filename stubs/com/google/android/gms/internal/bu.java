// Stand-in for the ads SDK's nano-protobuf output buffer (the SDK can't be had here): it hands on
// to protobuf-javanano's CodedOutputByteBufferNano; running out of space throws cu.
package com.google.android.gms.internal;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

import java.io.IOException;

public final class bu {
    private final CodedOutputByteBufferNano out;

    public bu(CodedOutputByteBufferNano out) {
        this.out = out;
    }

    private interface Write {
        void run() throws IOException;
    }

    private static void write(Write write) throws cu {
        try {
            write.run();
        } catch (IOException e) {
            throw new cu(e);
        }
    }

    public static int q(int field) {
        return CodedOutputByteBufferNano.computeTagSize(field);
    }

    public static int r(int field, int value) {
        return CodedOutputByteBufferNano.computeInt32Size(field, value);
    }

    public static int s(int field, ju message) {
        return CodedOutputByteBufferNano.computeMessageSize(field, message);
    }

    public static int t(int field, String value) {
        return CodedOutputByteBufferNano.computeStringSize(field, value);
    }

    public static int D(int field, long value) {
        return CodedOutputByteBufferNano.computeInt64Size(field, value);
    }

    public void i(int field, int value) throws cu {
        write(() -> out.writeInt32(field, value));
    }

    public void k(int field, ju message) throws cu {
        write(() -> out.writeMessage(field, message));
    }

    public void l(int field, String value) throws cu {
        write(() -> out.writeString(field, value));
    }

    public void m(int field, boolean value) throws cu {
        write(() -> out.writeBool(field, value));
    }

    public void w(int field, long value) throws cu {
        write(() -> out.writeInt64(field, value));
    }

    void raw(int tag, byte[] value) throws cu {
        write(() -> {
            out.writeRawVarint32(tag);
            out.writeRawBytes(value);
        });
    }
}
