// Stand-in for the ads SDK's ad overlay's owner (the SDK can't be had here): its listener, told when the ad closes.
package com.google.android.gms.internal;

import android.os.RemoteException;

public class jd0 {
    public Listener a;

    public interface Listener {
        void zzb() throws RemoteException;
    }
}
