/*
 * Opens the feedback screen. FeedbackAPI is initialized with the app's key pair on the first call
 * only. The back icon, opaque style and history text size of 14 are applied again on every call.
 */
package com.am.measure.services;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.am.measure.App;
import com.am.measure.R;

public class FeedbackHelper {
    private static volatile boolean initialized;

    public static void openFeedback() {
        if (!initialized) {
            initialized = true;
            FeedbackAPI.init(App.getInstance(), "YOUR_FEEDBACK_APP_KEY", "YOUR_FEEDBACK_APP_SECRET");
        }
        FeedbackAPI.setBackIcon(R.drawable.feedback_arrow_back_24dp);
        FeedbackAPI.setTranslucent(false);
        FeedbackAPI.setHistoryTextSize(14);
        FeedbackAPI.openFeedbackActivity();
    }
}
