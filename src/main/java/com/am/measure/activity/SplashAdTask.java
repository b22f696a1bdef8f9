package com.am.measure.activity;

/**
 * Carries the container size measured by LayoutReadyListener and calls SplashActivity.loadSplashAd
 * with it on the main thread.
 */
class SplashAdTask implements Runnable {

    final LayoutReadyListener listener;
    final int width;
    final int height;

    SplashAdTask(LayoutReadyListener listener, int width, int height) {
        this.listener = listener;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        listener.activity.loadSplashAd(listener.container, width, height);
    }

}
