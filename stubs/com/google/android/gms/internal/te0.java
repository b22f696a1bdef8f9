// Stand-in for the ads SDK's ad overlay proxy (the SDK can't be had here): each call crosses the binder with the code and arguments that se0.onTransact reads.
package com.google.android.gms.internal;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Each call is sent under its own code, from 1 to 13, and waits for the reply; in this stub a
 * failed transaction is rethrown as an IllegalStateException, unlike a standard AIDL proxy, whose
 * methods declare RemoteException and throw it to the caller.
 */
final class te0 implements re0 {
    private static final String DESCRIPTOR = "com.google.android.gms.ads.internal.overlay.client.IAdOverlay";
    private final IBinder remote;

    te0(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    private Parcel data() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        return data;
    }

    /**
     * Sends data under code and returns the reply, past its no-exception header; a failed
     * transaction is thrown as an IllegalStateException.
     */
    private Parcel call(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            reply.recycle();
            throw new IllegalStateException(e);
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }

    private void call(int code) {
        call(code, data()).recycle();
    }

    @Override
    public void zza(Bundle savedState) {
        Parcel data = data();
        bq.g(data, savedState);
        call(1, data).recycle();
    }

    @Override
    public void zzf() {
        call(2);
    }

    @Override
    public void zzg() {
        call(3);
    }

    @Override
    public void zzh() {
        call(4);
    }

    @Override
    public void zzi() {
        call(5);
    }

    @Override
    public void zzb(Bundle outState) {
        Parcel data = data();
        bq.g(data, outState);
        Parcel reply = call(6, data);
        Bundle filled = bq.a(reply, Bundle.CREATOR);
        reply.recycle();
        if (filled != null && outState != null) {
            outState.putAll(filled);
        }
    }

    @Override
    public void zzj() {
        call(7);
    }

    @Override
    public void zzk() {
        call(8);
    }

    @Override
    public void zzl() {
        call(9);
    }

    @Override
    public void zzd() {
        call(10);
    }

    @Override
    public boolean zze() {
        Parcel reply = call(11, data());
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public void zza(int requestCode, int resultCode, Intent intent) {
        Parcel data = data();
        data.writeInt(requestCode);
        data.writeInt(resultCode);
        bq.g(data, intent);
        call(12, data).recycle();
    }

    @Override
    public void zza(b.b.a.a.d.a_2 view) {
        Parcel data = data();
        data.writeStrongBinder(view == null ? null : view.asBinder());
        call(13, data).recycle();
    }
}
