// Stand-in for the ads SDK's parcel helpers (the SDK can't be had here): a Parcelable that may be null, and a boolean.
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class bq {
    public static <T extends Parcelable> T a(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static void g(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static void d(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }
}
