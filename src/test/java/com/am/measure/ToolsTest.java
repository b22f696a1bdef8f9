/*
 * Exercises each measuring tool end to end on a simulated Phone. Each test opens the home screen,
 * taps the tool's button, answers the permission prompt and feeds fake sensor, microphone or touch
 * input. It then reads the tool's texts, drawn pixels or private fields. Fake sensors and the
 * microphone are set before the tool opens; the level and compass test shows that without a sensor
 * the tool stops at the home screen. A few tests build a widget directly to check its arithmetic.
 * Native graphics mode gives draw() real pixels for the ruler's tick count.
 */
package com.am.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.am.measure.activity.MainActivity;
import com.am.measure.activity.PrivacyActivity;
import com.am.measure.activity.ProtractorActivity;
import com.am.measure.fragment.CompassFragment;
import com.am.measure.fragment.DistanceMeasureFragment;
import com.am.measure.fragment.HangingPicCalibrationFragment;
import com.am.measure.fragment.LevelFragment;
import com.am.measure.fragment.MainFragment;
import com.am.measure.fragment.RulerActivity;
import com.am.measure.fragment.VolumeFragment;
import com.am.measure.services.FlashlightHelper;
import com.am.measure.services.ShowLimiter;
import com.am.measure.util.PrefsStore;
import com.am.measure.widget.AngleTextView;
import com.am.measure.widget.LevelView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Each tool as a user reaches it: the home screen, a tap on its button, the permission answered. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolsTest {
    private final Phone phone = new Phone();

    /**
     * Only fields declared on the object's own class are found, not those of a superclass.
     * Whatever Number the field holds is widened to float, so int and float fields compare alike.
     */
    private static float field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return ((Number) f.get(owner)).floatValue();
    }

    private static Bitmap draw(View view) {
        // The bitmap takes the view's current size, so the view must already be laid out:
        // Bitmap.createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** How many dark marks cross the column x, top to bottom. */
    private static int marks(Bitmap bitmap, int x) {
        int marks = 0;
        boolean dark = false;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            boolean now = Color.luminance(bitmap.getPixel(x, y)) < 0.3f;
            // Only light-to-dark transitions are counted, so a tick several pixels thick counts
            // once. A column reading light, dark, dark, light, dark gives 2.
            if (now && !dark) marks++;
            dark = now;
        }
        return marks;
    }

    private static void tap(View view, float x, float y) {
        // Press and release happen at one point, 50 ms apart, and both events carry the same down
        // time.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private void allowRationale(String permission) {
        // The package manager is made to report that a rationale should be shown for this
        // permission, so the denial test below runs with a rationale available.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(permission, true);
    }

    @Test
    public void rulerDrawsMillimetresAndEighthInchesAndItsCloseRefreshesTheHomeOnce() throws Exception {
        // the refresh shows the rating reminder, due two days after the first start
        PrefsStore.putLong("first.boot.time", System.currentTimeMillis() - 2 * DateUtils.DAY_IN_MILLIS);
        // This entry is stamped with the current time and has status 1, versionCode 20 and
        // everShowAgain false. It is the state under which the test expects the reminder's Close
        // text to appear on the home screen.
        PrefsStore.putString("key.comment.operate",
                "{\"status\":1,\"showTime\":" + System.currentTimeMillis() + ",\"versionCode\":20,\"everShowAgain\":false}");
        phone.home();
        phone.click("Ruler");
        assertTrue(phone.top() instanceof RulerActivity);
        // The ruler is the first child of the content frame, and its own height sets how many
        // ticks are expected.
        View ruler = ((ViewGroup) phone.top().findViewById(android.R.id.content)).getChildAt(0);
        Bitmap drawn = draw(ruler);
        float height = ruler.getHeight();
        // Millimetre ticks are counted three pixels in from the right edge. For a ruler 1605 px
        // tall with 1 mm at 10 px, ceil(160.5) = 161, and anything from 160 to 162 passes.
        assertEquals(Math.ceil(height / DimenUtils.mmToPx(1)), marks(drawn, ruler.getWidth() - 3), 1);
        // Eighth-inch ticks are counted on column 2, near the left edge, in the same way.
        assertEquals(Math.ceil(height / DimenUtils.inchToPx(0.125f)), marks(drawn, 2), 1);

        phone.top().finish();
        phone.settle(200);
        assertTrue(phone.top() instanceof MainActivity);
        // The first return from the ruler is expected to show the reminder, which this click
        // closes.
        phone.click(App.getInstance().getString(R.string.close));

        phone.click("Ruler");
        phone.top().finish();
        phone.settle(200);
        // A second trip to the ruler leaves no Close text behind, so the reminder appears only
        // once.
        assertTrue(phone.find(App.getInstance().getString(R.string.close)) == null);
    }

    @Test
    public void protractorNeedleFollowsTheTouchAndThePreviewToggles() throws Exception {
        phone.home();
        phone.click("Protractor");
        ProtractorActivity protractor = (ProtractorActivity) phone.top();
        View dial = protractor.findViewById(R.id.protractor);
        draw(dial);
        float x = 100;
        // The tap is 100 px right of the left edge and 100·tan 30° ≈ 57.7 px above the middle, on
        // a line from (0, h/2) at 30°. The expected readings are 60° and 120°, which together make
        // 180°.
        tap(dial, x, dial.getHeight() / 2f - x * (float) Math.tan(Math.toRadians(30)));
        draw(dial);
        phone.settle(100);
        assertEquals("60.00°", phone.text(R.id.first_angle));
        assertEquals("120.00°", phone.text(R.id.second_angle));
        // Mirroring the tap below the middle swaps the two readings.
        tap(dial, x, dial.getHeight() / 2f + x * (float) Math.tan(Math.toRadians(30)));
        draw(dial);
        phone.settle(100);
        assertEquals("120.00°", phone.text(R.id.first_angle));
        assertEquals("60.00°", phone.text(R.id.second_angle));

        View toggle = protractor.findViewById(R.id.angle_preview);
        assertEquals("Preview off", phone.text(R.id.angle_preview));
        // The first click asks for the camera, and the preview is expected to run only after the
        // permission is granted.
        toggle.performClick();
        phone.answerPermission(true);
        // The camera fetched under the activity's class name is expected to be previewing already.
        Camera camera = FlashlightHelper.openCamera(ProtractorActivity.class.getName());
        assertTrue(shadowOf(camera).isPreviewing());
        assertEquals("Preview on", phone.text(R.id.angle_preview));

        toggle.performClick();
        // After the second click, the autofocus callback is delivered; only then are both the
        // preview and the label checked as off.
        shadowOf(camera).invokeAutoFocusCallback(true, camera);
        assertFalse(shadowOf(camera).isPreviewing());
        assertEquals("Preview off", phone.text(R.id.angle_preview));

        // A third click restarts the preview without another permission answer.
        toggle.performClick();
        assertTrue(shadowOf(camera).isPreviewing());
    }

    @Test
    public void angleTextIsShiftedByItsWidthAtTheEndAndByItsHeightElsewhere() throws Exception {
        phone.home();
        phone.click("Protractor");
        // -1 is FrameLayout's unspecified gravity. Like START and CENTER_HORIZONTAL, it falls in
        // the height case; only END and RIGHT take the width.
        for (int gravity : new int[] {Gravity.END, Gravity.RIGHT, Gravity.START, Gravity.CENTER_HORIZONTAL, -1}) {
            FrameLayout frame = new FrameLayout(phone.top());
            AngleTextView text = new AngleTextView(phone.top(), null);
            text.setText("120.00°");
            frame.addView(text, new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, gravity));
            // Only a measure pass is run, with no layout, so the translation is expected to be set
            // while measuring.
            frame.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.AT_MOST));
            boolean end = gravity == Gravity.END || gravity == Gravity.RIGHT;
            assertEquals(end ? text.getMeasuredWidth() : text.getMeasuredHeight(), text.getTranslationX(), 0);
        }
    }

    @Test
    public void levelShowsTheTiltAndMovesTheBubble() throws Exception {
        // A fake orientation sensor is registered before the tool opens.
        Phone.sensors(Sensor.TYPE_ORIENTATION);
        phone.home();
        phone.click("Level");
        assertTrue(phone.shown() instanceof LevelFragment);
        // Orientation values are azimuth, pitch and roll, so pitch 10 is shown on Y and roll -20
        // on X.
        Phone.sensorEvent(Sensor.TYPE_ORIENTATION, 0, 10, -20);
        assertEquals("X: -20.0°", phone.text(R.id.x_text));
        assertEquals("Y: 10.0°", phone.text(R.id.y_text));
        LevelView level = phone.shown().getView().findViewById(R.id.level_view);
        // A 90° tilt moves the bubble a full radius. With a 180 px radius, scale is 2, so the
        // expected offsets are -40 px on X and 20 px on Y.
        float scale = field(level, "radius") / 90;
        assertTrue(scale > 0);
        assertEquals(-20 * scale, field(level, "offsetX"), 0.01);
        assertEquals(10 * scale, field(level, "offsetY"), 0.01);
    }

    @Test
    public void levelAndCompassNeedAnOrientationSensor() throws Exception {
        // No fake sensors are registered here, so each tool shows the not-supported toast and the
        // home fragment stays.
        phone.home();
        for (String tool : new String[]{"Level", "Compass"}) {
            phone.click(tool);
            assertEquals(App.getInstance().getString(R.string.gyroscopeNotSupported), ShadowToast.getTextOfLatestToast());
            assertTrue(phone.shown() instanceof MainFragment);
        }
    }

    @Test
    public void compassShowsHeadingPressureAndAltitude() throws Exception {
        Phone.sensors(Sensor.TYPE_ORIENTATION, Sensor.TYPE_PRESSURE);
        phone.home();
        phone.click("Compass");
        assertTrue(phone.shown() instanceof CompassFragment);
        // A heading of 45.9 is labelled 45 (truncated), while the compass image turns the full
        // -45.9°, against the heading.
        Phone.sensorEvent(Sensor.TYPE_ORIENTATION, 45.9f, 0, 0);
        assertEquals("Northeast 45°", phone.text(R.id.degree_text));
        assertEquals(-45.9f, phone.shown().getView().findViewById(R.id.compass_image).getRotation(), 0.001);
        // 1013.25 hPa is the standard sea-level pressure, so it reads as 101.325 kPa and an
        // altitude of 0.00 m.
        Phone.sensorEvent(Sensor.TYPE_PRESSURE, 1013.25f);
        assertEquals("Pressure: 101.325 kPa", phone.text(R.id.pressure_text));
        assertEquals("Altitude: 0.00 m", phone.text(R.id.altitude_text));
    }

    @Test
    public void compassLabelsTheCardinalPointsAndQuadrants() throws Exception {
        Phone.sensors(Sensor.TYPE_ORIENTATION);
        phone.home();
        phone.click("Compass");
        // 359.5 reads as 359, not 360, so the degree is truncated. Multiples of 90 get a cardinal
        // name, and the 45° points between them get a quadrant name.
        float[] headings = {90, 0, 45, 135, 180, 225, 270, 315, 359.5f};
        String[] labels = {"East 90°", "North 0°", "Northeast 45°", "Southeast 135°", "South 180°",
                "Southwest 225°", "West 270°", "Northwest 315°", "Northwest 359°"};
        for (int i = 0; i < headings.length; i++) {
            Phone.sensorEvent(Sensor.TYPE_ORIENTATION, headings[i], 0, 0);
            assertEquals(labels[i], phone.text(R.id.degree_text));
        }
    }

    @Test
    public void soundMeterShowsLevelAverageAndMaximum() throws Exception {
        // Every microphone sample is 100, so level, average and maximum all settle on the same 40.
        Phone.microphone((short) 100);
        phone.home();
        phone.click("Sound meter");
        phone.answerPermission(true);
        assertTrue(phone.shown() instanceof VolumeFragment);
        // The loop polls for up to 50 steps of 100 ms of fake time, about 5 s, until the level
        // reaches 40.
        for (int i = 0; i < 50 && !phone.text(R.id.txtLevel).equals("40"); i++) {
            phone.settle(100);
        }
        assertEquals("40", phone.text(R.id.txtLevel));
        assertEquals("Average: 40 dB", phone.text(R.id.txtUnit));
        assertEquals("Maximum: 40 dB", phone.text(R.id.txtDescription));
        // Back from the sound meter returns to the home fragment.
        phone.top().onBackPressed();
        phone.settle(500);
        assertTrue(phone.shown() instanceof MainFragment);
    }

    @Test
    public void soundMeterAndFlashlightTellWhenThePermissionIsDenied() throws Exception {
        // Both permissions report a rationale. Each denial is expected to raise its own toast and
        // leave the home fragment shown.
        allowRationale(Manifest.permission.RECORD_AUDIO);
        allowRationale(Manifest.permission.CAMERA);
        phone.home();
        phone.click("Sound meter");
        phone.answerPermission(false);
        assertEquals(App.getInstance().getString(R.string.msg_enable_audio_permission), ShadowToast.getTextOfLatestToast());
        phone.click("Flashlight");
        phone.answerPermission(false);
        assertEquals(App.getInstance().getString(R.string.message_permission_denied), ShadowToast.getTextOfLatestToast());
        assertTrue(phone.shown() instanceof MainFragment);
    }

    @Test
    public void flashlightTurnsTheTorchOnThenOffAndReleasesTheCamera() throws Exception {
        phone.home();
        phone.click("Flashlight");
        phone.answerPermission(true);
        // Torch mode is expected on the camera fetched under MainActivity's name, and ShowLimiter
        // is expected to count one showing.
        Camera camera = FlashlightHelper.openCamera(MainActivity.class.getName());
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        assertEquals(1, ShowLimiter.getCount());

        // A second tap releases the camera and leaves the count at 1, so turning the torch off is
        // not counted.
        phone.click("Flashlight");
        assertTrue(shadowOf(camera).isReleased());
        assertEquals(1, ShowLimiter.getCount());
    }

    @Test
    public void pictureLevelPreviewsTheCameraAndTurnsTheCross() throws Exception {
        Phone.sensors(Sensor.TYPE_ACCELEROMETER);
        phone.home();
        phone.click("Picture level");
        phone.answerPermission(true);
        assertTrue(phone.shown() instanceof HangingPicCalibrationFragment);
        Camera camera = FlashlightHelper.openCamera(HangingPicCalibrationFragment.class.getName());
        assertTrue(shadowOf(camera).isPreviewing());
        // The preview is expected at a display orientation of 90, and the preview view's private
        // camera field holds this same camera object.
        assertEquals(90, shadowOf(camera).getDisplayOrientation());
        View preview = phone.shown().getView().findViewById(R.id.camera_preview);
        Field cameraField = preview.getClass().getDeclaredField("camera");
        cameraField.setAccessible(true);
        assertSame(camera, cameraField.get(preview));

        // Gravity of 9.8 along z with -1 along x describes a phone lying almost flat and tipped
        // slightly, and the cross is expected to turn to 270°.
        Phone.sensorEvent(Sensor.TYPE_ACCELEROMETER, -1, 0, 9.8f);
        assertEquals(270, field(phone.shown().getView().findViewById(R.id.pic_calibration_view), "degrees"), 0.001);
    }

    private TextView openDistanceMeter() throws Exception {
        phone.home();
        phone.click("Distance");
        phone.answerPermission(true);
        assertTrue(phone.shown() instanceof DistanceMeasureFragment);
        // The callers' w400dp-h800dp-xhdpi qualifiers give 800 dp × 2 px per dp, which is the 1600
        // px preview height checked here.
        assertEquals(1600, phone.shown().getView().findViewById(R.id.camera_preview).getHeight());
        // The tap at (240, 300) on the reference ruler is shared by both distance tests, so their
        // expected distances depend on this point.
        tap(phone.shown().getView().findViewById(R.id.ruler_standard), 240, 300);
        return phone.shown().getView().findViewById(R.id.input_height);
    }

    @Test
    @Config(qualifiers = "w400dp-h800dp-xhdpi")
    public void distanceMeterGivesTheDistanceFromTheRulerAndTheHeight() throws Exception {
        TextView height = openDistanceMeter();
        height.setText("1.7");
        // A height of 1.7 gives 9.013 m, while the next test's 3.4 gives 17.996 m. That is not
        // twice 9.013, so the result is not proportional to the height.
        assertEquals("Distance: 9.013 m", phone.text(R.id.result_text));
    }

    @Test
    @Config(qualifiers = "w400dp-h800dp-xhdpi")
    public void distanceMeterTakesAnEmptyOrUnparsableHeightAsZero() throws Exception {
        TextView height = openDistanceMeter();
        // Each case first sets 3.4 so the result is non-zero, then checks that an empty text, a
        // lone dot and 0 all give 0 m.
        for (String typed : new String[]{"", ".", "0"}) {
            height.setText("3.4");
            assertEquals("Distance: 17.996 m", phone.text(R.id.result_text));
            height.setText(typed);
            assertEquals("height '" + typed + "'", "Distance: 0 m", phone.text(R.id.result_text));
        }
    }

    @Test
    public void levelViewFoldsTiltsPast90AndKeepsTheBubbleOnTheDial() throws Exception {
        LevelView level = new LevelView(RuntimeEnvironment.getApplication(), null);
        // Before measuring, a 30° tilt still leaves offsetX at 0, since the view has no size yet.
        level.setTilt(30, 30);
        assertEquals(0, field(level, "offsetX"), 0);
        // The width is exactly 400 and the height is unspecified. Measuring sets the radius and
        // maxOffset, and maxOffset must stay below the radius.
        level.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        float radius = field(level, "radius");
        float max = field(level, "maxOffset");
        assertTrue(max > 0 && max < radius);

        // Tilts past 90 fold back: 120 becomes 180 - 120 = 60 on Y, and -150 becomes -180 + 150 =
        // -30 on X. Each is then scaled by radius / 90.
        level.setTilt(120, -150);
        assertEquals(60 * radius / 90, field(level, "offsetY"), 0.01);
        assertEquals(-30 * radius / 90, field(level, "offsetX"), 0.01);
        // Scaled, 85 and -89 would pass maxOffset, so each axis is clamped on its own. Both
        // offsets end at ±max, which a clamp to a circle could not give.
        level.setTilt(85, -89);
        assertEquals(max, field(level, "offsetY"), 0);
        assertEquals(-max, field(level, "offsetX"), 0);
    }

    @Test
    public void privacyFromHomeHidesItsBarOnceAgreed() throws Exception {
        phone.home();
        phone.click("Privacy");
        Activity privacy = phone.top();
        assertTrue(privacy instanceof PrivacyActivity);
        // The action bar is expected to be hidden when the privacy screen is opened from home.
        assertEquals(View.GONE, privacy.findViewById(R.id.actionbar).getVisibility());
    }
}
