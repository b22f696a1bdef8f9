package com.am.measure;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.view.View;

import com.am.measure.util.PrefsStore;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app for a person, not a test (the name matches none of surefire's default includes):
 *   mvn -q test -Dtest=RunApp [-Dclick=Agree,...] [-Dgrant=true] [-Dconfig=URL] [-Dshot=target/screen.png]
 * Launches the manifest's MAIN/LAUNCHER activity on a Phone, which follows every activity the app
 * starts; prints the visible text of every window, clicks the views whose text is given in -Dclick
 * (in order, topmost window first), and saves a PNG of the top activity. The phone has orientation,
 * motion, magnetic and pressure sensors and a microphone that hears a steady sound; -Dgrant=true
 * stands for a user who allowed every permission; -Dconfig points the version check at a config
 * server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Phone.sensors(Sensor.TYPE_ORIENTATION, Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_PRESSURE);
        Phone.microphone((short) 300);
        if (Boolean.getBoolean("grant")) {
            String[] permissions = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            shadowOf(app).grantPermissions(permissions);
        }
        String config = System.getProperty("config");
        if (config != null) {
            PrefsStore.putString("key.config.url", config);
        }
        Phone phone = new Phone();
        String launched = phone.launch().getClass().getSimpleName();
        phone.settle(4000);
        dump("launched " + launched, phone);
        for (String text : System.getProperty("click", "").split(",")) {
            if (text.isEmpty()) continue;
            phone.click(text);
            phone.settle(4000);
            dump("after click on '" + text + "'", phone);
        }
        if (phone.top() == null) {
            System.out.println("every activity has finished");
            return;
        }
        String shot = System.getProperty("shot", "target/screen.png");
        View root = phone.top().getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        try (FileOutputStream out = new FileOutputStream(shot)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot " + root.getWidth() + "x" + root.getHeight() + " -> " + shot);
    }

    private static void dump(String title, Phone phone) {
        System.out.println("=== " + title);
        for (Intent outside : phone.outside) {
            System.out.println("--- started outside the app: " + outside);
        }
        phone.outside.clear();
        for (String text : phone.texts()) {
            System.out.println("  " + text);
        }
    }
}
