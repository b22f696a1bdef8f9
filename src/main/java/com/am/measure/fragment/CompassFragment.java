/*
 * Shows a compass heading, the last known coordinates and place name, air pressure and altitude on
 * one screen. onCreate looks up the pressure and orientation sensors, onResume registers this
 * fragment for both, and onStop unregisters it. Every reading arrives in onSensorChanged, which
 * routes it by sensor type. Heading events go to updateHeading, while updateOrientation derives a
 * heading from stored accelerometer and magnetic-field vectors; both share lastDegree to skip
 * repaints when the whole-degree value has not moved. Altitude comes from the last location fix
 * when that is positive, otherwise from each pressure reading.
 */
package com.am.measure.fragment;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.am.measure.R;
import com.am.measure.helper.LocationHelper;
import com.am.measure.services.ActivityTracker;

import java.text.DecimalFormat;

public class CompassFragment extends MainActivityFragment implements SensorEventListener {

    private SensorManager sensorManager;
    private Sensor pressureSensor;
    private TextView pressureText;
    private TextView altitudeText;

    private Sensor orientationSensor;

    private ImageView compassImage;
    private TextView degreeText;
    /**
     * Most recent accelerometer and magnetic-field vectors; updateOrientation needs both, so it
     * only runs once each has been set.
     */
    private float[] gravity;
    private float[] geomagnetic;

    /**
     * Set in initViews when the last fix reports an altitude above zero; while true, pressure
     * readings no longer overwrite the altitude text.
     */
    private boolean hasGpsAltitude;

    /**
     * preciseFormat keeps three decimals, as in "101.325"; coarseFormat keeps two and is used for
     * the pressure-based altitude.
     */
    private final DecimalFormat preciseFormat = new DecimalFormat("0.000");
    private final DecimalFormat coarseFormat = new DecimalFormat("0.00");

    /**
     * Whole-degree heading last drawn. It starts at 0, so a first reading that truncates to 0
     * leaves the text and dial as they are.
     */
    private int lastDegree;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_compass;
    }

    @Override
    protected void initViews(View rootView) {
        compassImage = rootView.findViewById(R.id.compass_image);
        TextView locationText = rootView.findViewById(R.id.location_text);
        TextView longitudeText = rootView.findViewById(R.id.longitude_text);
        TextView latitudeText = rootView.findViewById(R.id.latitude_text);
        altitudeText = rootView.findViewById(R.id.altitude_text);
        pressureText = rootView.findViewById(R.id.pressure_text);
        degreeText = rootView.findViewById(R.id.degree_text);

        // Location
        Location location = LocationHelper.getLastLocation();
        // With no fix, the coordinate and altitude views keep their layout text.
        if (location != null) {
            longitudeText.setText(getString(R.string.format_longitude, location.getLongitude() + ""));
            latitudeText.setText(getString(R.string.format_latitude, location.getLatitude() + ""));
            double altitude = location.getAltitude();
            // An altitude of zero or below counts as missing, so the barometric estimate in
            // onSensorChanged fills the altitude view instead.
            hasGpsAltitude = altitude > 0;
            if (hasGpsAltitude) {
                altitudeText.setText(getString(R.string.format_altitude, preciseFormat.format(altitude)));
            }
        }

        Address address = LocationHelper.getLastAddress();
        // The place name prefers the sub-admin area, then the locality, then the admin area; if
        // all three are empty, the view is left as inflated.
        if (address != null) {
            String city = address.getLocality();
            String district = address.getSubAdminArea();
            if (!TextUtils.isEmpty(district)) {
                locationText.setText(district);
            } else if(!TextUtils.isEmpty(city)) {
                locationText.setText(city);
            } else {
                String province = address.getAdminArea();
                if (!TextUtils.isEmpty(province)) {
                    locationText.setText(province);
                }
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public Integer getStatusBarColor() {
        // Read by MainActivityFragment.onCreate, which puts this color on the status bar and
        // restores the previous one in onDestroy.
        return Color.parseColor("#34BDB3");
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Either sensor may be absent on a device, in which case getDefaultSensor leaves its field
        // null.
        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            pressureSensor = sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
            // The TYPE_ORIENTATION sensor's values[0] is already an azimuth in degrees.
            orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityTracker.refreshMainActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pressure arrives at the normal rate, heading at the faster UI rate.
        sensorManager.registerListener(this, pressureSensor, SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, orientationSensor, SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int sensorType = event.sensor.getType();
        // The magnetic-field branch recomputes the heading only after an accelerometer event has
        // stored gravity.
        if (sensorType == Sensor.TYPE_MAGNETIC_FIELD) {
            geomagnetic = event.values;
            if (geomagnetic != null && gravity != null) {
                updateOrientation();
            }
        } else if (sensorType == Sensor.TYPE_ORIENTATION) {
            updateHeading(event.values);
        } else if(sensorType == Sensor.TYPE_ACCELEROMETER) {
            gravity = event.values;
        } else if (sensorType == Sensor.TYPE_PRESSURE) {
            float pressure = event.values[0];
            // Pressure is in hPa; dividing by 10 shows kPa, e.g. 1013.25 hPa becomes "101.325".
            pressureText.setText(getString(R.string.format_pressure, preciseFormat.format(pressure / 10.0)));
            if (!hasGpsAltitude) {
                // Standard-atmosphere barometric estimate in metres: 1013.25 hPa gives 0.00, and
                // lower pressures give positive heights.
                float altitude = SensorManager.getAltitude(SensorManager.PRESSURE_STANDARD_ATMOSPHERE, pressure);
                altitudeText.setText(getString(R.string.format_altitude, coarseFormat.format(altitude)));
            }

        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregisters this listener from every sensor it was registered for.
        sensorManager.unregisterListener(this);
    }

    private void updateHeading(float[] values) {
        // Truncates toward zero, so 359.8° becomes 359; a repeat of the same whole degree returns
        // early.
        int degree = (int) values[0];
        if (degree == lastDegree) {
            return;
        }
        String direction;
        // Exact multiples of 90 get the cardinal strings. The open ranges between them get
        // text_direction_eastern, _southeastern and _southwest, and everything else, 271–359,
        // falls to _northwest. E.g. 45 gives eastern, 300 gives northwest.
        if (degree == 0) {
            direction = getString(R.string.text_direction_north);
        } else if (degree == 90) {
            direction = getString(R.string.text_direction_east);
        } else if (degree == 180) {
            direction = getString(R.string.text_direction_south);
        } else if (degree == 270) {
            direction = getString(R.string.text_direction_west);
        } else if (degree > 0 && degree < 90) {
            direction = getString(R.string.text_direction_eastern);
        } else if (degree > 90 && degree < 180) {
            direction = getString(R.string.text_direction_southeastern);
        } else if (degree > 180 && degree < 270) {
            direction = getString(R.string.text_direction_southwest);
        } else {
            direction = getString(R.string.text_direction_northwest);
        }
        String text = getString(R.string.format_direction, direction, degree);
        degreeText.setText(text);
        // Rotates the dial by minus the untruncated heading; at 45° the image turns 45°
        // counter-clockwise.
        compassImage.setRotation(-values[0]);
        lastDegree = degree;
    }

    private void updateOrientation() {
        float[] values = new float[3];
        float[] rotationMatrix = new float[9];
        // Builds the rotation matrix from the stored gravity and magnetic vectors; getOrientation
        // then writes the azimuth in radians, -π to π, into values[0].
        SensorManager.getRotationMatrix(rotationMatrix, null, gravity, geomagnetic);
        SensorManager.getOrientation(rotationMatrix, values);

        // Convert from radians to degrees
        values[0] = (float) Math.toDegrees(values[0]); // azimuth

        // convert to positive range [0-360)
        if (values[0] < 0) {
            // E.g. -90° becomes 270°.
            values[0] += 360;
        }

        int degree = (int) values[0];
        if (degree == lastDegree) {
            return;
        }
        String directionText;
        // Same direction mapping and dial rotation as updateHeading.
        if (degree == 0) {
            directionText = getString(R.string.text_direction_north);
        } else if (degree == 90) {
            directionText = getString(R.string.text_direction_east);
        } else if (degree == 180) {
            directionText = getString(R.string.text_direction_south);
        } else if (degree == 270) {
            directionText = getString(R.string.text_direction_west);
        } else if (degree > 0 && degree < 90) {
            directionText = getString(R.string.text_direction_eastern);
        } else if (degree > 90 && degree < 180) {
            directionText = getString(R.string.text_direction_southeastern);
        } else if (degree > 180 && degree < 270) {
            directionText = getString(R.string.text_direction_southwest);
        } else {
            directionText = getString(R.string.text_direction_northwest);
        }
        String text = getString(R.string.format_direction, directionText, degree);
        degreeText.setText(text);
        compassImage.setRotation(-values[0]);
        lastDegree = degree;
    }
}
