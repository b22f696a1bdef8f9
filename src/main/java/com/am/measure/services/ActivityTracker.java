/*
 * Tracks live activities and foreground state for the whole app once install registers the single
 * instance as lifecycle callbacks. Activities are added on create and removed on destroy.
 * startedCount counts activities that are started but not stopped. The listener hears onForeground
 * when that count goes from 0 to 1 and onBackground when it goes from 1 to 0. The static helpers
 * refreshMainActivity and finishAllActivities read the list and must run on the main thread. Both
 * throw NullPointerException if install has not been called.
 */
package com.am.measure.services;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.am.measure.activity.MainActivity;
import com.am.measure.helper.ThreadUtils;

import java.util.ArrayList;
import java.util.Objects;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private static volatile ActivityTracker instance;
    /**
     * Lifecycle callbacks arrive on the main thread and both static helpers enforce it, so this
     * list is used without locking.
     */
    private final ArrayList<Activity> activities = new ArrayList<>();
    /**
     * Counts refreshMainActivity calls and is never reset, so the refresh happens at most once for
     * the tracker's lifetime.
     */
    private int openCount;
    private int startedCount;
    private AppVisibilityListener listener;

    public static void refreshMainActivity() {
        if (!ThreadUtils.isMainThread()) throw new UnsupportedOperationException();
        if (getInstance().openCount++ == 0) {
            // only the first call refreshes the main activity
            MainActivity activity = null;
            for (Activity act : getInstance().activities) {
                if (act instanceof MainActivity) {
                    activity = (MainActivity) act;
                    break;
                }
            }
            if (activity != null) {
                final MainActivity target = activity;
                // Posted rather than run inline, so checkReminder runs on a later turn of the main
                // loop after this call has returned.
                ThreadUtils.postToMain(new Runnable() {
                    @Override
                    public void run() {
                        target.checkReminder();
                    }
                });
            }
        }
    }

    public static void finishAllActivities() {
        if (!ThreadUtils.isMainThread()) throw new UnsupportedOperationException();
        // finish() only requests finishing; removal happens later in onActivityDestroyed, so this
        // loop does not alter the list while iterating it.
        for (Activity activity : getInstance().activities) {
            activity.finish();
        }
    }

    private static ActivityTracker getInstance() {
        Objects.requireNonNull(instance);
        return instance;
    }

    public static void install(Application app) {
        // Double-checked creation; registering inside the lock adds the callbacks only once, even
        // when install is called repeatedly.
        if (instance == null) {
            synchronized (ActivityTracker.class) {
                if (instance == null) {
                    instance = new ActivityTracker();
                    app.registerActivityLifecycleCallbacks(instance);
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Example: the first start moves the count from 0 to 1 and fires onForeground, while a
        // second activity starting at 1 fires nothing.
        if (startedCount++ == 0) {
            if(listener != null){
                listener.onForeground();
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Mirror of onActivityStarted: only the stop that brings the count back to 0 fires
        // onBackground.
        if(--startedCount == 0){
            if(listener != null){
                listener.onBackground();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
