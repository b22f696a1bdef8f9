/*
 * Binder stub for the IAdOverlay descriptor. The constructor registers this object under that
 * descriptor. zza(IBinder) turns a raw binder into an re0. onTransact decodes incoming transaction
 * codes into the matching re0 methods and writes the reply.
 */
package com.google.android.gms.internal;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class se0 extends aq implements re0 {
    public se0() {
        attachInterface(this, "com.google.android.gms.ads.internal.overlay.client.IAdOverlay");
    }

    /**
     * A null binder yields null. In the same process queryLocalInterface returns the registered
     * object directly; otherwise the binder is wrapped in a te0.
     */
    public static re0 zza(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.overlay.client.IAdOverlay");
        if (queryLocalInterface instanceof re0) {
            return (re0) queryLocalInterface;
        }
        return new te0(iBinder);
    }

    @Override
    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) {
        // The aq base handler gets the first chance at every code; if it reports true, nothing
        // below runs.
        if (zza(i, parcel, parcel2, i2)) {
            return true;
        }
        switch (i) {
            case 1:
                zza(bq.a(parcel, Bundle.CREATOR));
                break;
            case 2:
                zzf();
                break;
            case 3:
                zzg();
                break;
            case 4:
                zzh();
                break;
            case 5:
                zzi();
                break;
            // The Bundle is handed to zzb and then written back into the reply, so values zzb puts
            // into it reach the caller.
            case 6:
                Bundle bundle = bq.a(parcel, Bundle.CREATOR);
                zzb(bundle);
                parcel2.writeNoException();
                bq.g(parcel2, bundle);
                return true;
            case 7:
                zzj();
                break;
            case 8:
                zzk();
                break;
            case 9:
                zzl();
                break;
            case 10:
                zzd();
                break;
            // Only codes 6 and 11 return data after the no-exception header; here it is the
            // boolean from zze.
            case 11:
                boolean result = zze();
                parcel2.writeNoException();
                bq.d(parcel2, result);
                return true;
            // Reads two ints and then an Intent, in that order, so the sender must write them in
            // the same order.
            case 12:
                zza(parcel.readInt(), parcel.readInt(), bq.a(parcel, Intent.CREATOR));
                break;
            case 13:
                zza(b.b.a.a.d.a_2.a_3.A1(parcel.readStrongBinder()));
                break;
            // Unrecognized codes return false without touching the reply parcel.
            default:
                return false;
        }
        // Methods without results write only the no-exception header before reporting the code
        // handled.
        parcel2.writeNoException();
        return true;
    }
}
