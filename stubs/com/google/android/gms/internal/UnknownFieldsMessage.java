// Part of the stand-ins for the messages nested in the ads SDK's ig (the SDK can't be had here):
// a message that knows none of its fields keeps each one as an unknown field, so it is read and
// written back whole.
package com.google.android.gms.internal;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

abstract class UnknownFieldsMessage<M extends UnknownFieldsMessage<M>> extends ExtendableMessageNano<M> {
    @Override
    @SuppressWarnings("unchecked")
    public M mergeFrom(CodedInputByteBufferNano in) throws IOException {
        while (true) {
            int tag = in.readTag();
            if (tag == 0 || !storeUnknownField(in, tag)) {
                return (M) this;
            }
        }
    }
}
