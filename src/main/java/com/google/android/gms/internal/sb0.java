/*
 * Relays callbacks received through nc0 to up to two listeners, an rb0 in c and an xb0 in b, both
 * set at any time from any thread. Every read and write of them happens under the lock in a, so a
 * setter cannot race a callback. b is one-shot: the first of L0, zza(int) or zze that finds it set
 * notifies it and clears it. L0 and zze fall back to c.zzai only when b is absent. All other
 * callbacks go to c alone and leave it in place.
 */
package com.google.android.gms.internal;

@k0
public final class sb0 extends nc0 {
    private rb0 c;
    private xb0 b;
    /**
     * Private lock object guarding c and b; no other code can synchronize on it.
     */
    private final Object a = new Object();

    public sb0() {
    }

    /**
     * Replaces any earlier rb0 listener; passing null stops further calls to it.
     */
    public final void A1(rb0 listener) {
        synchronized (this.a) {
            this.c = listener;
        }
    }

    /**
     * Arms a one-shot xb0 listener, which the next L0, zza(int) or zze consumes.
     */
    public final void B1(xb0 listener) {
        synchronized (this.a) {
            this.b = listener;
        }
    }

    /**
     * When b is set, the ad goes to b with the code 0 and the early return keeps c from also
     * getting zzai for the same event.
     */
    @Override
    public final void L0(pc0 ad) {
        synchronized (this.a) {
            if (this.b != null) {
                this.b.a(0, ad);
                this.b = null;
                return;
            }
            if (this.c != null) {
                this.c.zzai();
            }
        }
    }

    @Override
    public final void zza() {
        synchronized (this.a) {
            if (this.c != null) {
                this.c.zzae();
            }
        }
    }

    /**
     * Maps the incoming code for b: 3 becomes 1, and any other value, for example 0 or 2, becomes
     * 2; c is never told.
     */
    @Override
    public final void zza(int i) {
        synchronized (this.a) {
            if (this.b != null) {
                this.b.zza(i == 3 ? 1 : 2);
                this.b = null;
            }
        }
    }

    @Override
    public final void zza(k70 ad, String str) {
        synchronized (this.a) {
            if (this.c != null) {
                this.c.zza(ad, str);
            }
        }
    }

    @Override
    public final void zza(String str, String str2) {
        synchronized (this.a) {
            if (this.c != null) {
                this.c.zzb(str, str2);
            }
        }
    }

    @Override
    public final void zzb() {
        synchronized (this.a) {
            if (this.c != null) {
                this.c.zzaf();
            }
        }
    }

    @Override
    public final void zzc() {
        synchronized (this.a) {
            if (this.c != null) {
                this.c.zzag();
            }
        }
    }

    @Override
    public final void zzd() {
        synchronized (this.a) {
            if (this.c != null) {
                this.c.zzah();
            }
        }
    }

    /**
     * Same order as L0: b, if armed, gets zza(0) and is cleared; otherwise c gets zzai.
     */
    @Override
    public final void zze() {
        synchronized (this.a) {
            if (this.b != null) {
                this.b.zza(0);
                this.b = null;
                return;
            }
            if (this.c != null) {
                this.c.zzai();
            }
        }
    }

    @Override
    public final void zzf() {
        synchronized (this.a) {
            if (this.c != null) {
                this.c.zzaj();
            }
        }
    }

    @Override
    public final void zzg() {
        synchronized (this.a) {
            if (this.c != null) {
                this.c.zzad();
            }
        }
    }
}
