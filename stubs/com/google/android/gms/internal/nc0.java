// Stand-in for the ads SDK's ad event dispatcher base (the SDK can't be had here): the events sb0 passes on.
package com.google.android.gms.internal;

public abstract class nc0 {
    public abstract void L0(pc0 ad);

    public abstract void zza();

    public abstract void zza(int status);

    public abstract void zza(k70 ad, String name);

    public abstract void zza(String name, String value);

    public abstract void zzb();

    public abstract void zzc();

    public abstract void zzd();

    public abstract void zze();

    public abstract void zzf();

    public abstract void zzg();
}
