// Stand-in for the ads SDK's binder stub base (the SDK can't be had here): Binder's own transactions are answered here; the others must carry the interface's token, and are left to the subclass.
package com.google.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class aq extends Binder implements IInterface {

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** True when the transaction was answered here. */
    protected boolean zza(int code, Parcel data, Parcel reply, int flags) {
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            try {
                return super.onTransact(code, data, reply, flags);
            } catch (RemoteException e) {
                throw new IllegalStateException(e);
            }
        }
        data.enforceInterface(getInterfaceDescriptor());
        return false;
    }
}
