package com.alibaba.sdk.android.feedback.xblink.h;

import com.alibaba.sdk.android.feedback.xblink.util.g;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * an executor service to run tasks thread safely
 */
public class a_2 {
    private static a_2 d;
    // cpu number
    private final static int a = Runtime.getRuntime().availableProcessors();
    // core pool size
    private final static int b = a + 1;
    private final static int c = 2 * a + 1;
    private ExecutorService e = null;

    private a_2() {
        e = new ThreadPoolExecutor(b, c, 500L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
    }

    public static synchronized a_2 a() {
        if (d == null) {
            d = new a_2();
        }
        return d;
    }

    /**
     * execute task
     *
     * @param task the task to run
     */
    public void a(Runnable task) {
        if (task == null) {
            g.e("WVThreadPool", "execute task is null.");
            return;
        }
        e.execute(task);
    }
}
