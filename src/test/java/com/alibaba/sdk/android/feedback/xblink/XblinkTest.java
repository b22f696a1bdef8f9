/*
 * Robolectric checks that call library helpers and assert on what they do. They cover a task
 * handed to a pool, a charset read from a content type, and a lookup of whether a package is
 * installed.
 */
package com.alibaba.sdk.android.feedback.xblink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class XblinkTest {

    @Test
    public void threadPoolRunsATaskAndLogsANullOne() throws Exception {
        CountDownLatch ran = new CountDownLatch(1);
        com.alibaba.sdk.android.feedback.xblink.h.a_2.a().a(ran::countDown);
        // The latch fails the test if the task has not run within five seconds.
        assertTrue(ran.await(5, TimeUnit.SECONDS));

        // A null task is expected not to throw, and to leave that exact message under the pool's
        // tag.
        com.alibaba.sdk.android.feedback.xblink.h.a_2.a().a(null);
        assertTrue(ShadowLog.getLogsForTag("WVThreadPool").stream()
                .anyMatch(log -> log.msg.equals("execute task is null.")));
    }

    @Test
    public void charsetComesFromTheContentType() {
        assertEquals("UTF-8", com.alibaba.sdk.android.feedback.xblink.i.a_2.a("text/html; charset=UTF-8; x=1"));
        // The space after the equals sign is expected to be dropped, and the value keeps its case.
        assertEquals("gbk", com.alibaba.sdk.android.feedback.xblink.i.a_2.a("text/html;charset= gbk"));
        assertEquals("", com.alibaba.sdk.android.feedback.xblink.i.a_2.a("text/html"));
    }

    @Test
    public void tellsWhetherAPackageIsInstalled() {
        Context context = RuntimeEnvironment.getApplication();
        // Under Robolectric the app's own package counts as installed, and an unlisted name does
        // not.
        assertTrue(com.alibaba.sdk.android.feedback.xblink.i.a_2.a(context, context.getPackageName()));
        assertFalse(com.alibaba.sdk.android.feedback.xblink.i.a_2.a(context, "no.such.app"));
    }
}
