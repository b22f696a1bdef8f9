package com.am.measure;

/**
 * The app as each test starts it (robolectric.properties): Robolectric keeps a class's statics
 * from one test's app to the next, the phone starts a new process. App's own start then runs.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        try {
            Phone.resetApp();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
