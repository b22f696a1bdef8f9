package com.am.measure;

import android.os.SystemClock;

import com.am.measure.util.PrefsStore;

/**
 * The app as each test starts it (robolectric.properties): Robolectric keeps a class's statics
 * from one test's app to the next, the phone starts a new process; and Robolectric's clock starts
 * in 1970, the phone's shows the time of day that the app's own calls read. App's own start then
 * runs.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        try {
            Phone.resetApp();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
        // no test reaches out for the version check's config: a test that needs it serves one
        PrefsStore.putString("key.config.url", "http://localhost:9/androidvercfg.json");
    }
}
