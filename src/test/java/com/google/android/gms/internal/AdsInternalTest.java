/*
 * Pins the observable behaviour of several internal classes through calls made in this file. An ig
 * message is written into a buffer of exactly its reported size, merged back with MessageNano, and
 * checked for its fields and for an unaccepted value kept as unknown bytes. Two event dispatchers
 * and a binder proxy are driven with recording callbacks, whose lists fix which calls arrive and
 * in what order. A frame throttle is fed fixed SurfaceTexture timestamps with the main looper
 * idled after each frame. The remaining tests check single calls: closing with a logged
 * RemoteException, cancelling a JsResult, refusing an unknown transaction and building a WebView.
 */
package com.google.android.gms.internal;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.webkit.JsResult;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsInternalTest {

    /**
     * The buffer holds exactly getSerializedSize() bytes, so writing more than reported would
     * overrun it.
     */
    private static byte[] write(ig message) throws Exception {
        byte[] bytes = new byte[message.getSerializedSize()];
        CodedOutputByteBufferNano out = CodedOutputByteBufferNano.newInstance(bytes);
        message.writeTo(out);
        // A spaceLeft() of 0 shows that no fewer bytes than reported were written.
        assertEquals("size reported is the size written", 0, out.spaceLeft());
        return bytes;
    }

    /**
     * The bytes are merged into a fresh ig, so a field absent from them stays null, as the d check
     * below expects.
     */
    private static ig read(byte[] bytes) throws Exception {
        return MessageNano.mergeFrom(new ig(), bytes);
    }

    @Test
    public void igWritesItsReportedSizeAndReadsBack() throws Exception {
        // One value of each kind is set: a string, a long, a boolean, two ints, a nested message,
        // an array of two, and a second nested message.
        ig message = new ig();
        message.c = "app";
        message.e = 300L;
        message.l0 = true;
        message.k0 = 3;
        message.Q = 2;
        message.Y = new jg();
        message.Z = new jg[]{new jg(), new jg()};
        message.o0 = new ng();

        ig back = read(write(message));
        assertEquals("app", back.c);
        // d was never set and is expected back as null rather than as an empty string.
        assertNull(back.d);
        assertEquals(Long.valueOf(300), back.e);
        assertEquals(Boolean.TRUE, back.l0);
        assertEquals(Integer.valueOf(3), back.k0);
        assertEquals(Integer.valueOf(2), back.Q);
        assertTrue(back.Y != null && back.o0 != null);
        assertEquals(2, back.Z.length);
    }

    @Test
    public void igKeepsAnUnknownDeviceIdTypeAsAnUnknownField() throws Exception {
        ig message = new ig();
        // k0 = 9 is expected to be dropped from k0 on reading but kept as unknown bytes, while y,
        // written after it, still reads back.
        message.k0 = 9;
        message.y = "after";
        byte[] bytes = write(message);

        ig back = read(bytes);
        assertNull(back.k0);
        assertEquals("after", back.y);
        byte[] again = write(back);
        // Rewriting gives the same length, so the unknown value is carried through intact.
        assertEquals(bytes.length, again.length);
        // unknown fields are written after the known ones: tag 26 as a varint, then the value 9
        assertArrayEquals(new byte[]{(byte) 0xD0, 0x01, 9}, Arrays.copyOfRange(again, again.length - 3, again.length));
    }

    @Test
    public void ihGivesTheIgItsLoaderLoads() {
        // The two strings passed in are expected back as c and d of the returned message.
        ig message = ih.a(RuntimeEnvironment.getApplication(), "first", "second");
        assertEquals("first", message.c);
        assertEquals("second", message.d);
    }

    @Test
    public void sb0GivesThePendingListenerTheFirstEventOnce() {
        List<String> events = new ArrayList<>();
        sb0 dispatcher = new sb0();
        dispatcher.A1(new rb0() {
            public void zza(k70 ad, String name) { events.add("custom " + name); }
            public void zzad() { events.add("ad"); }
            public void zzae() { events.add("ae"); }
            public void zzaf() { events.add("af"); }
            public void zzag() { events.add("ag"); }
            public void zzah() { events.add("ah"); }
            public void zzai() { events.add("loaded"); }
            public void zzaj() { events.add("aj"); }
            public void zzb(String name, String value) { events.add(name + "=" + value); }
        });
        xb0 pending = new xb0() {
            public void a(int status, pc0 ad) { events.add("pending ad " + status); }
            public void zza(int status) { events.add("pending " + status); }
        };
        // Three B1 registrations each produce one pending entry in the expected list. The seven
        // entries from eleven calls fix which calls reach either callback and in what order.
        dispatcher.B1(pending);
        dispatcher.zza(3);
        dispatcher.zza(0);
        dispatcher.zze();
        dispatcher.B1(pending);
        dispatcher.L0(null);
        dispatcher.L0(null);
        dispatcher.B1(pending);
        dispatcher.zza(0);
        dispatcher.zza("k", "v");
        dispatcher.zzb();
        assertEquals(List.of("pending 1", "loaded", "pending ad 0", "loaded", "pending 2", "k=v", "af"), events);
    }

    /**
     * The SurfaceTexture reports a fixed timestamp, so each call feeds the throttle a chosen frame
     * time in nanoseconds.
     */
    private static SurfaceTexture frameAt(long nanos) {
        return new SurfaceTexture(false) {
            @Override
            public long getTimestamp() {
                return nanos;
            }
        };
    }

    @Test
    public void scPassesTheFirstFrameThenOnlyFramesAnIntervalApart() {
        int[] calls = {0};
        jc callback = () -> calls[0]++;
        sc throttle = new sc();
        long ms = 1_000_000L;
        // In ms: 1000 passes as the first frame; 1200 and 1499, less than 500 ms later, are held;
        // 1500, exactly 500 later, passes. The jump back to 1000 passes, and 1100, only 100 after
        // it, is held.
        long[] frames = {1000 * ms, 1200 * ms, 1499 * ms, 1500 * ms, 1000 * ms, 1100 * ms};
        int[] expected = {1, 1, 1, 2, 3, 3};
        for (int i = 0; i < frames.length; i++) {
            throttle.b(frameAt(frames[i]), callback);
            // idle() runs anything posted to the main looper before the count is read.
            shadowOf(getMainLooper()).idle();
            assertEquals("frame " + i, expected[i], calls[0]);
        }
        // After a(), the frame at 1100 passes again, so a() makes the next frame count as a first
        // one.
        throttle.a();
        throttle.b(frameAt(1100 * ms), callback);
        shadowOf(getMainLooper()).idle();
        assertEquals(4, calls[0]);
    }

    @Test
    public void sd0ClosesTheAdAndLogsARemoteException() {
        int[] closed = {0};
        jd0 owner = new jd0();
        owner.a = () -> closed[0]++;
        // A plain run is expected to call the owner's a exactly once.
        new sd0(owner).run();
        assertEquals(1, closed[0]);

        owner.a = () -> {
            throw new RemoteException("gone");
        };
        // When the callback throws RemoteException, run must return normally and log the message
        // with the exception attached.
        new sd0(owner).run();
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log ->
                "Could not call onAdClosed.".equals(log.msg) && log.throwable instanceof RemoteException));
    }

    @Test
    public void seCancelsItsJsResult() {
        // The receiver does nothing; only the cancelled flag is checked after onClick.
        JsResult result = new JsResult(r -> { });
        new se(result).onClick(null, 0);
        assertTrue(shadowOf(result).wasCancelled());
    }

    @Test
    public void se0DispatchesEachTransactionAndWritesTheReply() {
        List<String> calls = new ArrayList<>();
        se0 overlay = new se0() {
            public void zza(Bundle state) { calls.add("1 " + state.getString("k")); }
            public void zzf() { calls.add("2"); }
            public void zzg() { calls.add("3"); }
            public void zzh() { calls.add("4"); }
            public void zzi() { calls.add("5"); }
            public void zzb(Bundle out) { calls.add("6"); out.putString("saved", "yes"); }
            public void zzj() { calls.add("7"); }
            public void zzk() { calls.add("8"); }
            public void zzl() { calls.add("9"); }
            public void zzd() { calls.add("10"); }
            public boolean zze() { calls.add("11"); return true; }
            public void zza(int request, int result, Intent data) { calls.add("12 " + request + " " + result + " " + data.getAction()); }
            public void zza(b.b.a.a.d.a_2 view) { calls.add("13 " + (view.asBinder() == this)); }
        };
        // For a local object, zza is expected to hand back the same instance rather than a proxy.
        assertTrue(se0.zza(overlay) == overlay);

        // Every call through te0 is expected to reach the overlay in the same order, recorded as
        // ids 1 to 13. zze's true and the bundle filled by zzb are expected back at the caller.
        re0 proxy = new te0(overlay);
        Bundle state = new Bundle();
        state.putString("k", "v");
        proxy.zza(state);
        proxy.zzf();
        proxy.zzg();
        proxy.zzh();
        proxy.zzi();
        Bundle out = new Bundle();
        proxy.zzb(out);
        proxy.zzj();
        proxy.zzk();
        proxy.zzl();
        proxy.zzd();
        assertTrue(proxy.zze());
        proxy.zza(7, 8, new Intent("act"));
        // The lambda's asBinder returns overlay itself, so "13 true" shows that the same binder
        // arrives on the far side.
        proxy.zza(() -> overlay);
        assertEquals(List.of("1 v", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12 7 8 act", "13 true"), calls);
        assertEquals("yes", out.getString("saved"));

        Parcel data = Parcel.obtain();
        // With the right interface token and the read position rewound, the unknown code 99 is
        // expected to be refused with false rather than throw.
        data.writeInterfaceToken("com.google.android.gms.ads.internal.overlay.client.IAdOverlay");
        data.setDataPosition(0);
        assertFalse(overlay.onTransact(99, data, Parcel.obtain(), 0));
    }

    @Test
    public void sfBuildsTheWebViewWithBothClients() {
        // The test expects sf's call to return a de built for about:blank, with both a
        // WebViewClient and a WebChromeClient set on its webView.
        de built = (de) new sf(RuntimeEnvironment.getApplication(), null, "about:blank", true, false,
                null, null, null, null, null, null).call();
        assertTrue(shadowOf(built.webView).getWebViewClient() != null);
        assertTrue(shadowOf(built.webView).getWebChromeClient() != null);
    }
}
