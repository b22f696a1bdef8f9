// Stand-in for the ads SDK's loaded native ad type (the SDK can't be had here): only passed through, never read.
package com.google.android.gms.internal;

public interface pc0 {
}
