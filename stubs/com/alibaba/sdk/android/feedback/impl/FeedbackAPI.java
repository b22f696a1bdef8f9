// Stand-in for the Alibaba feedback SDK's FeedbackAPI (the SDK and its service can't be had here):
// it keeps the settings and logs what it is asked to open.
package com.alibaba.sdk.android.feedback.impl;

import android.app.Application;
import android.util.Log;

public class FeedbackAPI {
    private static final String TAG = "FeedbackAPI";
    private static Application application;

    public static void init(Application app, String appKey, String appSecret) {
        application = app;
        Log.i(TAG, "init " + appKey);
    }

    public static void setBackIcon(int iconResId) {
    }

    public static void setTranslucent(boolean translucent) {
    }

    public static void setHistoryTextSize(float size) {
    }

    public static void openFeedbackActivity() {
        if (application == null) {
            throw new IllegalStateException("FeedbackAPI.init was not called");
        }
        Log.i(TAG, "open feedback");
    }
}
