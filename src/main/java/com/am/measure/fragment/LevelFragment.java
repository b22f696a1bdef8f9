/*
 * Drives a bubble level from the orientation sensor. onCreate looks up the sensor, onStart
 * registers the listener when the sensor exists, and onStop removes it. Each reading passes pitch
 * and roll to LevelView.setTilt and shows both, to one decimal, in two text views.
 */
package com.am.measure.fragment;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.am.measure.R;
import com.am.measure.services.ActivityTracker;
import com.am.measure.widget.LevelView;

import java.text.DecimalFormat;

public class LevelFragment extends MainActivityFragment {
    private SensorManager sensorManager;
    private Sensor orientationSensor;

    private LevelView levelView;
    private TextView xText;
    private TextView yText;

    /**
     * One fixed decimal, e.g. 12.345 shows as "12.3".
     */
    private final DecimalFormat oneDecimal = new DecimalFormat("0.0");

    private final SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
                // For this sensor type, values[1] is pitch and values[2] is roll, both in degrees.
                float x = event.values[1];
                float y = event.values[2];

                levelView.setTilt(x, y);
                // xText receives roll (y) with the _z title string, and yText receives pitch (x)
                // with the _y title string.
                String xLevelValue = getString(R.string.title_current_level_value_z, oneDecimal.format(y));
                String yLevelValue = getString(R.string.title_current_level_value_y, oneDecimal.format(x));

                xText.setText(xLevelValue);
                yText.setText(yLevelValue);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_level;
    }

    @Override
    protected void initViews(View rootView) {
        levelView = rootView.findViewById(R.id.level_view);
        xText = rootView.findViewById(R.id.x_text);
        yText = rootView.findViewById(R.id.y_text);
    }

    @Override
    protected void initData() {
    }

    @Override
    public Integer getStatusBarColor() {
        return Color.parseColor("#40D982");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the device has no orientation sensor, the field stays null and the start and stop
        // hooks skip registration.
        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityTracker.refreshMainActivity();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (orientationSensor != null) {
            // Registered in onStart rather than onResume, so updates continue while the fragment
            // is started but paused.
            sensorManager.registerListener(sensorListener, orientationSensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (orientationSensor != null) {
            sensorManager.unregisterListener(sensorListener);
        }
    }

}
