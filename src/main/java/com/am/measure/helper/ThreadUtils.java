/*
 * Routes work to the main thread, to a single shared background HandlerThread, or to the AsyncTask
 * thread pool. A lazily created singleton owns the HandlerThread and both Handlers, so the first
 * call that needs them starts the worker thread. executeInBackground uses only the static executor
 * and creates nothing.
 */
package com.am.measure.helper;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * 线程执行的辅助类
 */

public final class ThreadUtils {

    private final HandlerThread handlerThread;
    private final Handler workerHandler;
    private final Handler mainHandler;
    public final static Executor executor;
    private static ThreadUtils instance;

    static {
        executor = AsyncTask.THREAD_POOL_EXECUTOR;
    }

    private ThreadUtils() {
        // The worker thread is started once and never quit here, and tasks posted to it run one at
        // a time on that single Looper.
        handlerThread = new HandlerThread("SingletonHandlerThread");
        handlerThread.start();
        workerHandler = new Handler(handlerThread.getLooper());
        mainHandler = new Handler(Looper.getMainLooper());
    }

    private static ThreadUtils getInstance() {
        if (instance == null) {
            synchronized (ThreadUtils.class) {
                if (instance == null) {
                    instance = new ThreadUtils();
                }
            }
        }
        return instance;
    }

    public static boolean isMainThread() {
        // Compares threads rather than Loopers, so it also answers correctly on threads that have
        // no Looper.
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    public static void postToMain(Runnable runnable) {
        getInstance().mainHandler.post(runnable);
    }

    public static void removeMainCallbacks(Runnable runnable) {
        // A null runnable returns before the singleton is touched.
        if (runnable == null) {
            return;
        }
        getInstance().mainHandler.removeCallbacks(runnable);
    }

    public static void postToWorker(Runnable runnable) {
        getInstance().workerHandler.post(runnable);
    }

    public static void postToWorkerDelayed(Runnable runnable, long delay) {
        getInstance().workerHandler.postDelayed(runnable, delay);
    }

    public static void runOnMainThread(Runnable runnable) {

        // Runs the task inline when already on the main thread and queues it otherwise, so its
        // order relative to earlier posts differs between the two cases.
        if (isMainThread()) {
            runnable.run();
        } else {
            getInstance().mainHandler.post(runnable);
        }
    }

    public static void postToMainDelayed(Runnable runnable, long delay) {
        getInstance().mainHandler.postDelayed(runnable, delay);
    }


    public static void executeInBackground(Runnable task) {
        // Tasks run on the shared AsyncTask pool, separately from the single worker thread and
        // with no ordering against it.
        executor.execute(task);
    }
}
