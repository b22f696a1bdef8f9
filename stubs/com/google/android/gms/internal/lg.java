// Stand-in for a nested message of the ads SDK's ig (the SDK can't be had here): its fields are
// kept as unknown ones, so they are read and written back whole.
package com.google.android.gms.internal;

public final class lg extends UnknownFieldsMessage<lg> {
}
