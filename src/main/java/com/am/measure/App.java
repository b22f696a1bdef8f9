/*
 * Keeps a static reference to the running Application, installs MultiDex before anything else
 * loads, then registers activity tracking and runs AppStartup.initialize on a background thread so
 * onCreate returns quickly.
 */
package com.am.measure;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.am.measure.helper.ThreadUtils;
import com.am.measure.services.ActivityTracker;

/**
 * 全局Application类
 */
public class App extends Application {

    private static App instance;

    /**
     * Returns null until onCreate has stored the instance.
     */
    public static App getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(final Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ActivityTracker.install(this);
        ThreadUtils.executeInBackground(new Runnable() {
            @Override
            public void run() {
                AppStartup.initialize();
            }
        });
    }

}
