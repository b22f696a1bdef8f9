/*
 * Writes one angle reading and its complement into the two protractor labels, formatting each with
 * the activity's two-decimal DecimalFormat inside a string resource; ProtractorAngleListener
 * creates it and runs it on the main thread.
 */
package com.am.measure.activity;

import com.am.measure.R;

class AngleUpdateTask implements Runnable {

    final ProtractorAngleListener listener;
    final double angle;
    final double complement;

    AngleUpdateTask(ProtractorAngleListener listener, double angle, double complement) {
        this.listener = listener;
        this.angle = angle;
        this.complement = complement;
    }

    @Override
    public void run() {
        listener.angleView.setText(listener.activity.getString(R.string.angle_value,
                listener.activity.decimalFormat.format(angle)));
        listener.complementView.setText(listener.activity.getString(R.string.angle_complement,
                listener.activity.decimalFormat.format(complement)));
    }

}
