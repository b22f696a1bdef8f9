package com.am.measure;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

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

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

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
        set(ShowLimiter.class, "count", 0);
        for (String quota : new String[]{"smallQuota", "mediumQuota", "largeQuota"}) {
            set(get(ShowLimiter.class, quota), "used", false);
        }
        set(FlashlightHelper.class, "camera", null);
        set(FlashlightHelper.class, "cameraId", null);
        set(LocationHelper.class, "lastLocation", null);
        set(LocationHelper.class, "lastAddress", null);
        set(FeedbackHelper.class, "initialized", false);
        set(AdMobProvider.class, "initialized", false);
        set(TTAdProvider.class, "sdkInitialized", false);
    }

    private static Object get(Class<?> owner, String name) throws Exception {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }

    private static void set(Object owner, String name, Object value) throws Exception {
        Class<?> cls = owner instanceof Class ? (Class<?>) owner : owner.getClass();
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        f.set(owner instanceof Class ? null : owner, value);
    }

    public Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
        running.add(c);
        return c.get();
    }

    public Activity start(Class<? extends Activity> cls) throws ClassNotFoundException {
        return start(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    public Activity top() {
        return running.isEmpty() ? null : running.get(running.size() - 1).get();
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
                    c.pause().stop().destroy();
                    running.remove(c);
                }
            }
        }
    }

    /** Taps Allow or Deny on the permission request the top activity made last. */
    public void answerPermission(boolean allow) throws Exception {
        Activity activity = top();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        settle(100);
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
