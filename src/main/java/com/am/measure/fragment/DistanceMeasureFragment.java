/*
 * Estimates the distance to an object from its entered real height, the camera preview's pixel
 * height and a position picked on the on-screen ruler. initViews opens the camera for the preview
 * and hooks up the ruler's listener and the height field's text watcher. Both the listener and the
 * watcher call updateResult, which recomputes and shows the figure from the latest rulerDistance
 * and objectHeight. The preview is started in onStart and stopped in onStop, and the camera is
 * released in onDestroy.
 */
package com.am.measure.fragment;

import android.graphics.Color;
import android.hardware.Camera;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.am.measure.R;
import com.am.measure.services.ActivityTracker;
import com.am.measure.services.FlashlightHelper;
import com.am.measure.widget.CameraPreView;
import com.am.measure.widget.RulerStandard2;

import java.text.DecimalFormat;

public class DistanceMeasureFragment extends MainActivityFragment {

    private CameraPreView cameraPreview;
    /**
     * Holds the last first-touch x coordinate reported by the ruler; objectHeight holds the parsed
     * input, where 0 means there is nothing to compute.
     */
    private double rulerDistance;
    private double objectHeight;
    private TextView resultText;

    private final DecimalFormat distanceFormat = new DecimalFormat("#.###");

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_distance_measure;
    }

    @Override
    protected void initViews(View rootView) {
        cameraPreview = rootView.findViewById(R.id.camera_preview);

        Camera camera = FlashlightHelper.openCamera(DistanceMeasureFragment.class.getName());
        if (camera != null) {
            // Rotates preview frames 90° clockwise on screen.
            camera.setDisplayOrientation(90);
            cameraPreview.setCamera(camera);
        }

        RulerStandard2 ruler = rootView.findViewById(R.id.ruler_standard);
        ruler.setDistanceChangedListener(new RulerStandard2.DistanceChangedListener() {
            @Override
            public void onDistanceChanged(float firstTouchX, float secondTouchX, float distance) {
                // Only the first touch x is kept; the second touch and the reported distance are
                // not used.
                DistanceMeasureFragment.this.rulerDistance = firstTouchX;
                updateResult();
            }
        });

        resultText = rootView.findViewById(R.id.result_text);

        EditText inputHeight = rootView.findViewById(R.id.input_height);
        inputHeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String value = editable.toString();
                // Empty and unparsable text both reset the height to 0, e.g. "1.7" parses to 1.7
                // but "1.7m" falls to 0.
                if(!TextUtils.isEmpty(value)) {
                    try {
                        objectHeight = Double.valueOf(value);
                    } catch (NumberFormatException exp) {
                        objectHeight = 0;
                    }
                } else {
                    objectHeight = 0;
                }
                updateResult();
            }
        });
    }

    private void updateResult() {
        // A zero height shows a formatted 0 instead of running the formula.
        if (objectHeight == 0) {
            String text = getString(R.string.text_distance_measure_result, distanceFormat.format(0));
            resultText.setText(text);
        } else {
            int height = cameraPreview.getHeight();
            double rulerDistanceCm = rulerDistance - 40;
            // Example: height 1.7, preview 1000 px, rulerDistance 140 gives offset 100, then
            // 1.7·1000·0.82·1000/3600 ≈ 387.22, +1 = 388.22, ·29/1000 ≈ 11.258, shown as "11.258".
            // At rulerDistance 40 the double divisor is 0 and the result is infinite.
            double result = (objectHeight * 1000 * 0.82 * height / (rulerDistanceCm * 36) + 1) * 29 / 1000;
            String text = getString(R.string.text_distance_measure_result, distanceFormat.format(result));
            resultText.setText(text);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public Integer getStatusBarColor() {
        return Color.parseColor("#133855");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FlashlightHelper.releaseCamera();
        ActivityTracker.refreshMainActivity();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starts the preview on the camera that FlashlightHelper returns for this class name;
        // onStop stops it the same way.
        Camera camera = FlashlightHelper.openCamera(DistanceMeasureFragment.class.getName());
        if (camera != null) {
            camera.startPreview();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Camera camera = FlashlightHelper.openCamera(DistanceMeasureFragment.class.getName());
        if (camera != null) {
            camera.stopPreview();
        }
    }
}
