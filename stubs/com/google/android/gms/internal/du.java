// Stand-in for the ads SDK's extendable nano-protobuf message (the SDK can't be had here): it keeps
// the fields a message does not know, and writes them back, as protobuf-javanano's
// ExtendableMessageNano does.
package com.google.android.gms.internal;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

import java.util.ArrayList;
import java.util.List;

public abstract class du<M extends du<M>> extends ju {
    private final List<Integer> unknownTags = new ArrayList<>();
    private final List<byte[]> unknownValues = new ArrayList<>();

    /** Keeps the field of tag, just read, as an unknown field; false at the end of a group. */
    protected final boolean j(au in, int tag) {
        int start = in.v();
        if (!in.skip(tag)) {
            return false;
        }
        unknownTags.add(tag);
        unknownValues.add(in.in.getData(start, in.v() - start));
        return true;
    }

    /** A message of no known fields keeps every field as an unknown one. */
    @Override
    public ju b(au in) {
        while (true) {
            int tag = in.a();
            if (tag == 0 || !j(in, tag)) {
                return this;
            }
        }
    }

    @Override
    protected int a() {
        int size = 0;
        for (int i = 0; i < unknownTags.size(); i++) {
            size += CodedOutputByteBufferNano.computeRawVarint32Size(unknownTags.get(i)) + unknownValues.get(i).length;
        }
        return size;
    }

    @Override
    public void e(bu out) throws cu {
        for (int i = 0; i < unknownTags.size(); i++) {
            out.raw(unknownTags.get(i), unknownValues.get(i));
        }
    }
}
