// Stand-in for the ads SDK's ad event listener (the SDK can't be had here): what sb0 tells of loads, clicks, opens and closes.
package com.google.android.gms.internal;

public interface rb0 {
    void zza(k70 ad, String name);

    void zzad();

    void zzae();

    void zzaf();

    void zzag();

    void zzah();

    void zzai();

    void zzaj();

    void zzb(String name, String value);
}
