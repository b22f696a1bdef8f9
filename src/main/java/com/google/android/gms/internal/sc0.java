/*
 * Declares a Binder-backed interface whose methods take a_2 wrappers or return strings, a list, a
 * double, two booleans, a Bundle and a_2 wrappers.
 */
package com.google.android.gms.internal;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface sc0 extends IInterface {
    void a(b.b.a.a.d.a_2 wrapper);

    /**
     * Takes three a_2 wrappers in a fixed order.
     */
    void l(b.b.a.a.d.a_2 wrapper, b.b.a.a.d.a_2 wrapper2, b.b.a.a.d.a_2 wrapper3);

    d20 m();

    b.b.a.a.d.a_2 n();

    void r(b.b.a.a.d.a_2 wrapper);

    String zza();

    void zza(b.b.a.a.d.a_2 wrapper);

    List zzb();

    String zzc();

    n60 zzd();

    String zze();

    double zzf();

    String zzg();

    String zzh();

    void zzi();

    boolean zzj();

    boolean zzk();

    Bundle zzl();

    j60 zzo();

    b.b.a.a.d.a_2 zzp();

    b.b.a.a.d.a_2 zzq();
}
