// Stand-in for the ads SDK's flag settings (the SDK can't be had here): only the one sc reads.
package com.google.android.gms.internal;

public final class b40 {
    /** How often, in milliseconds, sc passes a video frame on. */
    public static final q30<Long> t = new q30<>("gads:video_stream_cache:frame_interval_ms", 500L);
}
