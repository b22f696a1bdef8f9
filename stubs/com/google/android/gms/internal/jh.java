// Stand-in for the ads SDK's loader of an ig (the SDK and the Play services it asks can't be had
// here): it loads on a thread of its own an ig that carries the two ids it was given, and c waits
// for it up to a timeout.
package com.google.android.gms.internal;

import android.content.Context;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

public final class jh {
    private final BlockingQueue<ig> loaded = new ArrayBlockingQueue<>(1);

    public jh(Context context, String first, String second) {
        new Thread(() -> {
            ig message = new ig();
            message.c = first;
            message.d = second;
            loaded.offer(message);
        }, "ig-loader").start();
    }

    /** The loaded ig, or an empty one when none came within timeoutMillis. */
    public ig c(int timeoutMillis) {
        try {
            ig message = loaded.poll(timeoutMillis, TimeUnit.MILLISECONDS);
            return message != null ? message : new ig();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return new ig();
        }
    }
}
