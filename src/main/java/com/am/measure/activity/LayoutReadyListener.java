/*
 * Waits for the splash container to be laid out, then hands its measured size to
 * SplashActivity.loadSplashAd through a SplashAdTask posted to the main thread.
 */
package com.am.measure.activity;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.am.measure.helper.ThreadUtils;

class LayoutReadyListener implements ViewTreeObserver.OnPreDrawListener {

    final SplashActivity activity;
    final ViewGroup container;

    LayoutReadyListener(SplashActivity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public boolean onPreDraw() {
        int width = container.getWidth();
        int height = container.getHeight();
        // Before the first layout pass the size is 0, so the listener stays registered and tries
        // again on the next draw; removing it once sized keeps the ad from loading twice.
        if (width != 0 && height != 0) {
            container.getViewTreeObserver().removeOnPreDrawListener(this);
            ThreadUtils.postToMain(new SplashAdTask(this, width, height));
        }
        return true;
    }

}
