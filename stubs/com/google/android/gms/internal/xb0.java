// Stand-in for the ads SDK's one-shot ad load listener (the SDK can't be had here): told of the first load or failure.
package com.google.android.gms.internal;

public interface xb0 {
    void a(int status, pc0 ad);

    void zza(int status);
}
