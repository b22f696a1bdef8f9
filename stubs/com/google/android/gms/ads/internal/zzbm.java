// Stand-in for the ads SDK's ad manager type (the SDK can't be had here): only passed through.
package com.google.android.gms.ads.internal;

public interface zzbm {
}
