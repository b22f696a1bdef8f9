package com.am.measure.activity;

import com.am.measure.helper.ThreadUtils;
import com.am.measure.widget.AngleTextView;
import com.am.measure.widget.ProtractorView;

/**
 * Turns each protractor angle into its supplement and posts both to the main thread, where
 * AngleUpdateTask updates the two labels.
 */
class ProtractorAngleListener implements ProtractorView.AngleChangeListener {

    final ProtractorActivity activity;
    final AngleTextView angleView;
    final AngleTextView complementView;

    ProtractorAngleListener(ProtractorActivity activity,
                            AngleTextView angleView, AngleTextView complementView) {
        this.activity = activity;
        this.angleView = angleView;
        this.complementView = complementView;
    }

    @Override
    public void onAngleChanged(double angle) {
        // The complement here is 180 minus the angle, so 60 gives 120.
        double complement = 180 - angle;
        ThreadUtils.runOnMainThread(new AngleUpdateTask(this, angle, complement));
    }

}
