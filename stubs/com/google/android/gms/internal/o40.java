// Stand-in for the ads SDK's ad size parcel type (the SDK can't be had here): only passed through, never read.
package com.google.android.gms.internal;

public interface o40 {
}
