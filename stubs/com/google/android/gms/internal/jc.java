// Stand-in for the ads SDK's video frame callback (the SDK can't be had here): told when sc passes a frame on.
package com.google.android.gms.internal;

public interface jc {
    void a();
}
