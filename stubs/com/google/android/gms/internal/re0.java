// Stand-in for the ads SDK's ad overlay interface (IAdOverlay) (the SDK can't be had here): the calls se0 answers, by transaction code in te0;
// se0 declares no RemoteException, so neither do they.
package com.google.android.gms.internal;

import android.content.Intent;
import android.os.Bundle;
import android.os.IInterface;

public interface re0 extends IInterface {
    void zza(Bundle savedState);

    void zzf();

    void zzg();

    void zzh();

    void zzi();

    void zzb(Bundle outState);

    void zzj();

    void zzk();

    void zzl();

    void zzd();

    boolean zze();

    void zza(int requestCode, int resultCode, Intent data);

    void zza(b.b.a.a.d.a_2 view);
}
