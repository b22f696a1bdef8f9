/*
 * Shows the ruler layout and counts each creation in ShowLimiter under the class's canonical name;
 * on destroy it asks ActivityTracker to refresh the main activity.
 */
package com.am.measure.fragment;

import android.os.Bundle;

import com.am.measure.R;
import com.am.measure.activity.BaseActivity;
import com.am.measure.services.ActivityTracker;
import com.am.measure.services.ShowLimiter;

public class RulerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ruler);
        String counterName = getClass().getCanonicalName();
        ShowLimiter.increment(counterName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityTracker.refreshMainActivity();
    }
}
