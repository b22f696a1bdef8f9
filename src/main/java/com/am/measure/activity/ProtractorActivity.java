package com.am.measure.activity;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.am.measure.R;
import com.am.measure.services.ActivityTracker;
import com.am.measure.services.FlashlightHelper;
import com.am.measure.widget.AngleTextView;
import com.am.measure.widget.CameraPreView;
import com.am.measure.widget.ProtractorView;

import java.text.DecimalFormat;

/**
 * Camera-backed protractor screen. ProtractorView reports each angle to a ProtractorAngleListener,
 * which shows it and its complement through AngleUpdateTask. The preview button's
 * ToggleClickListener alternates between focusCamera, which freezes the frame, and startPreview,
 * reached through RestorePreviewTask after requestCamera. The camera comes from FlashlightHelper
 * and is released in onDestroy.
 */
public class ProtractorActivity extends CameraPermissionActivity {

    private CameraPreView cameraPreview;
    /**
     * Read by AngleUpdateTask; formats 45.5 as 45.50.
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.00");

    /**
     * Focuses and then stops the preview so the current frame stays on screen; the angle view is
     * made clickable again in the focus callback and on the no-camera path, undoing the disable in
     * ToggleClickListener.
     */
    void focusCamera(final View angleView) {
        Camera camera = FlashlightHelper.openCamera(ProtractorActivity.class.getName());
        if (camera != null) {
            camera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean b, final Camera camera) {
                    camera.stopPreview();
                    angleView.setClickable(true);
                }
            });
        } else {
            // ignore camera error
            angleView.setClickable(true);
        }
    }

    final void startPreview(ViewGroup contentView, View angleView) {
        Camera camera = FlashlightHelper.openCamera(ProtractorActivity.class.getName());
        if (camera != null) {
            // The preview view is built once and reused, so later calls only restart the preview;
            // index 0 places it behind the other children of the content view, and the 90-degree
            // orientation turns the camera image for portrait display.
            if (cameraPreview == null) {
                camera.setDisplayOrientation(90);
                cameraPreview = new CameraPreView(this, camera);
                FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                cameraPreview.setLayoutParams(p);
                contentView.addView(cameraPreview, 0);
            }
            camera.startPreview();
        }
        // Re-enabled even when no camera opened, so the button does not stay disabled.
        angleView.setClickable(true);
    }

    private void initViews() {
        ViewGroup contentView = findViewById(R.id.content);
        ProtractorView protractorView = findViewById(R.id.protractor);
        AngleTextView firstAngleView = findViewById(R.id.first_angle);
        AngleTextView secondAngleView = findViewById(R.id.second_angle);
        protractorView.setAngleChangedListener(new ProtractorAngleListener(
                this, firstAngleView, secondAngleView));

        String pressedText = getString(R.string.stop_preview);
        String defaultText = getString(R.string.start_preview);
        ToggleClickListener toggleClickListener = new ToggleClickListener(
                this, pressedText, defaultText, contentView);
        findViewById(R.id.angle_preview).setOnClickListener(toggleClickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protractor);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FlashlightHelper.releaseCamera();
        ActivityTracker.refreshMainActivity();
    }

}
