// Stand-in for the ads SDK's class-keeping annotation (the SDK can't be had here): it marks classes and means nothing here.
package com.google.android.gms.internal;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface k0 {
}
