// Stand-in for the ads SDK's nano-protobuf write error (the SDK can't be had here): the output
// buffer ran out of space.
package com.google.android.gms.internal;

import java.io.IOException;

public class cu extends IOException {
    public cu(Throwable cause) {
        super(cause);
    }
}
