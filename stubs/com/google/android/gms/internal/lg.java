// Stand-in for a nested message of the ads SDK's ig (the SDK can't be had here): its fields are
// kept as unknown ones, so they are read and written back whole.
package com.google.android.gms.internal;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class lg extends ExtendableMessageNano<lg> {
    @Override
    public lg mergeFrom(CodedInputByteBufferNano in) throws IOException {
        while (true) {
            int tag = in.readTag();
            if (tag == 0 || !storeUnknownField(in, tag)) {
                return this;
            }
        }
    }
}
