// Stand-in for the ads SDK's flag store (the SDK can't be had here): with no server to override them, every flag has its default value.
package com.google.android.gms.internal;

public final class s00 {
    private static final s00 instance = new s00();

    public static s00 f() {
        return instance;
    }

    public <T> T b(q30<T> setting) {
        return setting.defaultValue;
    }
}
