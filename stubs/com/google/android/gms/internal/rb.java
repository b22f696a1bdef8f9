// Stand-in for the ads SDK's no-argument ad callback (the SDK can't be had here).
package com.google.android.gms.internal;

public interface rb {
    void zza();
}
