/*
 * Limits how often a frame callback is posted for a SurfaceTexture. The minimum gap is read in
 * milliseconds from the b40.t setting and stored in nanoseconds. The first frame after
 * construction or after a() always passes.
 */
package com.google.android.gms.internal;

import android.annotation.TargetApi;
import android.graphics.SurfaceTexture;

import java.util.concurrent.TimeUnit;

@k0
@TargetApi(14)
public final class sc {
    private boolean c;
    private final long a;
    private long b;

    sc() {
        q30<Long> intervalSetting = b40.t;
        this.a = TimeUnit.MILLISECONDS.toNanos(s00.f().b(intervalSetting).longValue());
        this.c = true;
    }

    public final void a() {
        this.c = true;
    }

    public final void b(SurfaceTexture surfaceTexture, jc callback) {
        if (callback != null) {
            long timestamp = surfaceTexture.getTimestamp();
            // With a 100 ms setting, a is 100,000,000 ns, so a frame 50 ms after the last posted
            // one is skipped. abs also measures backward jumps by their distance.
            if (this.c || Math.abs(timestamp - this.b) >= this.a) {
                this.c = false;
                this.b = timestamp;
                q7.h_3.post(new tc(this, callback));
            }
        }
    }
}
