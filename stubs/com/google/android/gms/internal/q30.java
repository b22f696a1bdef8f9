// Stand-in for the ads SDK's flag setting (the SDK can't be had here): a name and the value it has when nothing overrides it.
package com.google.android.gms.internal;

public final class q30<T> {
    public final String name;
    public final T defaultValue;

    public q30(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
