/*
 * Implements rb with a zza method that does nothing when called.
 */
package com.google.android.gms.internal;

public final class sb implements rb {
    @Override
    public final void zza() {
    }
}
