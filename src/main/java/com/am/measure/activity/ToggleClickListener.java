package com.am.measure.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.am.measure.R;
import com.am.measure.widget.AngleTextView;

/**
 * Handles the protractor preview button, using the button's own label as state: the pressed label
 * means the frame is frozen and the next click restarts the preview, while any other label sets
 * the pressed label and freezes the frame.
 */
class ToggleClickListener implements View.OnClickListener {

    final ProtractorActivity activity;
    final String pressedText;
    final String defaultText;
    final ViewGroup container;

    ToggleClickListener(ProtractorActivity activity, String pressedText,
                        String defaultText, ViewGroup container) {
        this.activity = activity;
        this.pressedText = pressedText;
        this.defaultText = defaultText;
        this.container = container;
    }

    @Override
    public void onClick(final View view) {
        int id = view.getId();
        switch (id) {
            case R.id.angle_preview:
                // Disabled until the camera step finishes; focusCamera, startPreview and the
                // fallback runnable each make the view clickable again.
                view.setClickable(false);
                final AngleTextView angleView = (AngleTextView) view;
                CharSequence text = angleView.getText();
                if (TextUtils.equals(text.toString(), pressedText)) {
                    // 重置预览
                    activity.requestCamera(new RestorePreviewTask(this, angleView), new Runnable() {
                        @Override
                        public void run() {
                            view.setClickable(true);
                        }
                    });
                } else {
                    angleView.setText(pressedText);
                    activity.focusCamera(angleView);
                }
                break;
            default:
                break;
        }
    }

}
