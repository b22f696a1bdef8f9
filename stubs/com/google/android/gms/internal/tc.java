// Stand-in for the ads SDK's frame task of sc (the SDK can't be had here): it calls the callback on the thread it runs on.
package com.google.android.gms.internal;

final class tc implements Runnable {
    private final jc callback;

    tc(sc throttle, jc callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.a();
    }
}
