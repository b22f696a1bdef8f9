/*
 * Shows a live camera preview behind a calibration view whose angle follows the device's tilt in
 * the screen plane. onCreate reads the display rotation once and finds the accelerometer. onResume
 * starts the camera preview and registers the listener, onStop stops both, and onDestroy releases
 * the camera. Each accelerometer reading is turned into a full-circle angle from the x and y
 * gravity components, offset by the display rotation, and passed to PicCalibrationView.setDegrees.
 */
package com.am.measure.fragment;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.am.measure.R;
import com.am.measure.services.ActivityTracker;
import com.am.measure.services.FlashlightHelper;
import com.am.measure.widget.CameraPreView;
import com.am.measure.widget.PicCalibrationView;

/**
 * 挂正相框仪
 */
public class HangingPicCalibrationFragment extends MainActivityFragment {
    private SensorManager sensorManager;
    private Sensor accelerometer;
    private PicCalibrationView calibrationView;

    /**
     * Display rotation constant from 0 to 3, each step a quarter turn; it is read once in
     * onCreate, so later rotations are not picked up.
     */
    private int rotation;
    private final SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            int sensorType = event.sensor.getType();
            if (Sensor.TYPE_ACCELEROMETER == sensorType) {
                float[] values = event.values;
                // Length of gravity projected onto the screen plane. A device lying flat has none
                // and no tilt direction, so the reading is skipped.
                double inPlaneGravity = Math.sqrt(values[0] * values[0] + values[1] * values[1]);
                if (inPlaneGravity == 0) {
                    return;
                }
                // Cosine of the angle between gravity's in-plane projection and the y axis. It is
                // clamped because float rounding can push it just past ±1, where acos returns NaN.
                double cosAlpha = values[1] / inPlaneGravity;
                if (cosAlpha > 1) {
                    cosAlpha = 1;
                } else if (cosAlpha < -1) {
                    cosAlpha = -1;
                }
                // acos only yields 0–π, so a negative x reflects the angle into π–2π. E.g. (x 0, y
                // 9.8) gives 0°, (9.8, 0) gives 90°, and (-9.8, 0) gives 270°.
                double rad = Math.acos(cosAlpha);
                if (values[0] < 0) {
                    rad = 2 * Math.PI - rad;
                }
                // Subtracts the rotation in quarter turns before converting to degrees; 90° with
                // rotation 1 becomes 0°, and results can go negative.
                calibrationView.setDegrees((float) ((rad - rotation * Math.PI / 2) * 180 / Math.PI));
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hanging_pic_calibration_tool;
    }

    @Override
    protected void initViews(View rootView) {
        calibrationView = rootView.findViewById(R.id.pic_calibration_view);
        setupCamera(rootView);
    }

    private void setupCamera(View rootView) {
        // The preview is only started later, in onResume.
        Camera camera = FlashlightHelper.openCamera(HangingPicCalibrationFragment.class.getName());
        if (camera != null) {
            CameraPreView cameraPreview = rootView.findViewById(R.id.camera_preview);
            camera.setDisplayOrientation(90);
            cameraPreview.setCamera(camera);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Activity activity = getActivity();
        WindowManager windowMgr = activity.getWindowManager();
        if (windowMgr != null) {
            Display display = windowMgr.getDefaultDisplay();
            if (display != null) {
                rotation = display.getRotation();
            }
        }

        // Without an accelerometer the field stays null and onResume skips registration.
        sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null){
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FlashlightHelper.releaseCamera();
        ActivityTracker.refreshMainActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        Camera camera = FlashlightHelper.openCamera(HangingPicCalibrationFragment.class.getName());
        if (camera != null) {
            camera.startPreview();
        }
        if (accelerometer != null) {
            sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        }
        
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the preview on the camera that FlashlightHelper returns for this class name, then
        // drops sensor updates.
        Camera camera = FlashlightHelper.openCamera(HangingPicCalibrationFragment.class.getName());
        if (camera != null) {
            camera.stopPreview();
        }
        sensorManager.unregisterListener(sensorListener);
    }
}
