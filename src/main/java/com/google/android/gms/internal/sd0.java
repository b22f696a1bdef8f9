/*
 * Runnable that calls zzb on the a field of its jd0 owner. A RemoteException from that call is
 * logged through ha.f instead of propagating.
 */
package com.google.android.gms.internal;

import android.os.RemoteException;

final class sd0 implements Runnable {
    private jd0 a;

    sd0(jd0 owner) {
        this.a = owner;
    }

    @Override
    public final void run() {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            this.a.a.zzb();
        } catch (RemoteException e) {
            ha.f("Could not call onAdClosed.", e);
        }
    }
}
