package com.am.measure.activity;

import com.am.measure.widget.AngleTextView;

/**
 * Success callback for requestCamera: puts the start-preview label back on the button and restarts
 * the camera preview in the protractor container.
 */
class RestorePreviewTask implements Runnable {

    final ToggleClickListener toggle;
    final AngleTextView angleView;

    RestorePreviewTask(ToggleClickListener toggle, AngleTextView angleView) {
        this.toggle = toggle;
        this.angleView = angleView;
    }

    @Override
    public void run() {
        angleView.setText(toggle.defaultText);
        toggle.activity.startPreview(toggle.container, angleView);
    }

}
