package com.am.measure;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.am.measure.activity.MainActivity;
import com.am.measure.ads.AdMobProvider;
import com.am.measure.ads.AdProviderFactory;
import com.am.measure.ads.TTAdProvider;
import com.am.measure.ads2.AdConfigManager;
import com.am.measure.helper.LocationHelper;
import com.am.measure.helper.ThreadUtils;
import com.am.measure.services.ActivityTracker;
import com.am.measure.services.FeedbackHelper;
import com.am.measure.services.FlashlightHelper;
import com.am.measure.services.ShowLimiter;
import com.am.measure.util.PrefsStore;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowSensor;

/**
 * The phone around the app, for the tests and the start harness: it starts the activities the app
 * starts (Robolectric only records them), destroys those the app finishes, runs the main thread on
 * the phone's clock and answers permission requests as a user would.
 */
public class Phone {
    public final List<ActivityController<? extends Activity>> running = new ArrayList<>();
    public final List<Intent> outside = new ArrayList<>();

    /** Ends the last test's process: the statics of the app as a new process has them (TestApp). */
    public static void resetApp() throws Exception {
        set(ActivityTracker.class, "instance", null);
        set(ThreadUtils.class, "instance", null);
        set(AdConfigManager.class, "instance", null);
        set(AdProviderFactory.class, "instance", null);
        set(MainActivity.class, "firstRun", true);
        resetShowLimiter();
        set(FlashlightHelper.class, "camera", null);
        set(FlashlightHelper.class, "owner", null);
        set(LocationHelper.class, "lastLocation", null);
        set(LocationHelper.class, "lastAddress", null);
        set(FeedbackHelper.class, "initialized", false);
        set(AdMobProvider.class, "initialized", false);
        set(TTAdProvider.class, "sdkInitialized", false);
    }

    /** No tool opened yet and every threshold unused. */
    public static void resetShowLimiter() throws Exception {
        set(ShowLimiter.class, "count", 0);
        for (String quota : new String[]{"smallQuota", "mediumQuota", "largeQuota"}) {
            set(get(ShowLimiter.class, quota), "used", false);
        }
    }

    private static Object get(Class<?> owner, String name) throws Exception {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }

    static void set(Object owner, String name, Object value) throws Exception {
        Class<?> cls = owner instanceof Class ? (Class<?>) owner : owner.getClass();
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        f.set(owner instanceof Class ? null : owner, value);
    }

    /** Starts the activity on top; the one below is paused and stopped, unless it is finishing. */
    public Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        if (top() != null && !top().isFinishing()) {
            running.get(running.size() - 1).pause().stop();
        }
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
        running.add(c);
        return c.get();
    }

    public Activity start(Class<? extends Activity> cls) throws ClassNotFoundException {
        return start(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /**
     * The app started from the launcher, its privacy policy agreed on an earlier start: the home
     * screen after the splash, its location prompt allowed.
     */
    public void home() throws Exception {
        PrefsStore.putInt("key.agree.privacy", 1);
        launch();
        settle(3500);
        answerPermission(true);
    }

    /** Taps the app's icon: starts the manifest's launcher activity. */
    public Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    public Activity top() {
        return running.isEmpty() ? null : running.get(running.size() - 1).get();
    }

    /** The screen the home activity's navigation host shows. */
    public Fragment shown() {
        return ((FragmentActivity) top()).getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Lets millis of the phone's time pass: background work, the main thread, started and finished activities. */
    public void settle(long millis) throws Exception {
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null
                        && next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                    start(next);
                } else {
                    outside.add(next);
                }
            }
            for (ActivityController<? extends Activity> c : new ArrayList<>(running)) {
                if (c.get().isFinishing()) {
                    boolean wasTop = c.get() == top();
                    c.pause().stop();
                    running.remove(c);
                    if (wasTop && top() != null) {
                        running.get(running.size() - 1).restart().resume();
                    }
                    c.destroy();
                }
            }
        }
    }

    /** The phone's sensors of these types. */
    public static void sensors(int... types) {
        SensorManager manager = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        for (int type : types) {
            shadowOf(manager).addSensor(ShadowSensor.newInstance(type));
        }
    }

    public static void sensorEvent(int type, float... values) {
        SensorManager manager = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        SensorEvent event = SensorEventBuilder.newBuilder()
                .setSensor(manager.getDefaultSensor(type)).setValues(values).build();
        shadowOf(manager).sendSensorEventToListeners(event);
    }

    /**
     * The phone's microphone hears a steady sound of this amplitude; like a real one, a read
     * returns when its samples have come in (at 8 kHz).
     */
    public static void microphone(short amplitude) {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(size / 8);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                Arrays.fill(data, offset, offset + size, amplitude);
                return size;
            }
        });
    }

    /**
     * Taps Allow or Deny on the permission request the top activity made last, and the system
     * hands the answer back as it does on a phone (which also lets the activity ask again).
     */
    public void answerPermission(boolean allow) throws Exception {
        Activity activity = top();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        Intent answer = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        Field prefix = Activity.class.getDeclaredField("REQUEST_PERMISSIONS_WHO_PREFIX");
        prefix.setAccessible(true);
        Method dispatch = Activity.class.getDeclaredMethod("dispatchActivityResult",
                String.class, int.class, int.class, Intent.class, String.class);
        dispatch.setAccessible(true);
        dispatch.invoke(activity, prefix.get(null), request.requestCode, Activity.RESULT_OK, answer, "answer");
        settle(100);
    }

    /** The text of the view with this id on the top activity's screen. */
    public String text(int id) {
        return ((TextView) top().findViewById(id)).getText().toString();
    }

    /** Every visible text of every window, topmost window last. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            collect(root, texts);
        }
        return texts;
    }

    private static void collect(View v, List<String> texts) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            texts.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), texts);
        }
    }

    /** The visible view showing text, topmost window first. */
    public View find(String text) {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = find(windows.get(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static View find(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public void click(String text) throws Exception {
        View v = find(text);
        if (v == null) throw new AssertionError("no visible view with text '" + text + "' in " + texts());
        v.performClick();
        settle(100);
    }
}
