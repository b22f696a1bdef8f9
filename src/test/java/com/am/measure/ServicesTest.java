/*
 * Drives the app from its launcher through a Phone and checks what a user would see. It covers the
 * version check against a local config server, the saved ad config and where ads show,
 * interstitials and rating prompts between tools, permission denials, location, and the more menu.
 * Each test first seeds the preferences, statics or shadows the app reads at start. It then lets
 * phone time pass and asserts on visible texts, intents that leave the app, log counts and stored
 * preferences.
 */
package com.am.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;

import com.am.measure.activity.MainActivity;
import com.am.measure.ads2.AdConfigManager;
import com.am.measure.bean.ServerAdConfig;
import com.am.measure.helper.LocationHelper;
import com.am.measure.services.ShowLimiter;
import com.am.measure.util.HttpCallback;
import com.am.measure.util.HttpClient;
import com.am.measure.util.PrefsStore;
import com.google.android.gms.ads.AdView;

import configserver.ConfigServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Version check, ads, rating prompts, permissions, location and the more menu, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ServicesTest.PhoneGeocoder.class)
public class ServicesTest {
    /**
     * The URL is only compared as text: the download request must carry this URI and name its file
     * after the last path segment.
     */
    private static final String APK = "http://localhost:1/download/measure-1.0.7.apk";
    /**
     * A saved ad config that passes every check; the ad config table shows that removing the
     * review version or changing it to 1.0.6 turns ads off.
     */
    private static final String ADS_ON = "{\"channel\":\"oppo\",\"status\":1,\"inReviewVer\":\"1.0.5\"}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * JUnit makes a new instance for each test, so the running and outside lists start empty every
     * time.
     */
    private final Phone phone = new Phone();

    /** The phone's geocoder: it knows one address, wherever it is asked. */
    @Implements(Geocoder.class)
    public static class PhoneGeocoder {
        /**
         * Static because Robolectric creates the shadow instances itself; a test sets it before
         * the lookup, and null makes every lookup return no address.
         */
        static Address address;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            return address == null ? new ArrayList<>() : List.of(address);
        }
    }

    @After
    public void forgetAddress() {
        PhoneGeocoder.address = null;
    }

    private static String config(int versionCode, String apkUrl) {
        // One version entry and two ad entries, one of them for another channel. A null apkUrl
        // leaves the key out, and the update dialog's OK then becomes a store link. For example,
        // config(21, null) yields versionCode 21 with content and channel only.
        return "{\"config\":{\"versionInfos\":[{\"versionCode\":" + versionCode + ",\"content\":\"Version 1.0.7\","
                + "\"channel\":\"oppo\"" + (apkUrl == null ? "" : ",\"apkUrl\":\"" + apkUrl + "\"") + "}],"
                + "\"adsConfig\":[{\"channel\":\"huawei\",\"status\":0}," + ADS_ON + "]}}";
    }

    /** Serves the config at a local address and points the app at it; null serves nothing (404). */
    private File serve(String json) throws Exception {
        File file = new File(folder.getRoot(), "androidvercfg.json");
        if (json != null) {
            Files.writeString(file.toPath(), json);
        }
        ConfigServer server = new ConfigServer(file, 0);
        // The app reads its config address from this key, so it asks this server.
        PrefsStore.putString("key.config.url", server.url());
        // Returned so a test can delete or rewrite the file between requests and change what the
        // same address answers.
        return file;
    }

    /** The ad config as an earlier run saved it; this process loads it anew. */
    private static void savedAdConfig(String json) throws Exception {
        PrefsStore.putString("key.ads.config", json);
        // Dropping the singleton makes the next getInstance build it again from the saved JSON, as
        // a fresh start does.
        Phone.set(AdConfigManager.class, "instance", null);
    }

    private void waitFor(BooleanSupplier condition) throws Exception {
        // At most 50 rounds of 100 ms, which is five seconds of phone time; the assertion after
        // the loop fails the test if the condition never held.
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            phone.settle(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void install(String pkg, String scheme) {
        // Registers an activity of that package that views links with the scheme, so such intents
        // resolve to it.
        ComponentName app = new ComponentName(pkg, pkg + ".Main");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(app);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(app, filter);
    }

    private static long logs(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.contains(text)).count();
    }

    private static String string(int id) {
        return App.getInstance().getString(id);
    }

    private void closeTool(String tool) throws Exception {
        // Opens the tool by its label and then finishes it. The settle lets Phone destroy the tool
        // and resume home, where the ads and prompts between tools appear.
        phone.click(tool);
        phone.top().finish();
        phone.settle(200);
    }

    @Test
    public void versionCheckShowsTheUpdateDownloadsTheApkAndAppliesTheAdConfig() throws Exception {
        // Version code 21 is expected to count as newer than the installed build, and the entry
        // carries an APK link.
        serve(config(21, APK));
        phone.home();
        // The dialog appears only after the fetch returns, so the test waits instead of looking
        // once.
        waitFor(() -> phone.find("Version 1.0.7") != null);
        phone.click("OK");
        DownloadManager downloads = RuntimeEnvironment.getApplication().getSystemService(DownloadManager.class);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        DownloadManager.Request request = null;
        // Request ids are not known, so the loop scans from 0. The count of one checked above
        // guarantees the loop finds a request.
        for (long id = 0; request == null; id++) {
            request = shadowOf(downloads).getRequest(id);
        }
        assertEquals(APK, shadowOf(request).getUri().toString());
        assertEquals("measure-1.0.7.apk", shadowOf(request).getDestination().getLastPathSegment());
        // The same response carries the ad entries; the entry for this channel, with status 1, is
        // expected to be saved and applied at once.
        assertTrue(PrefsStore.getString("key.ads.config").contains("\"status\":1"));
        assertTrue(AdConfigManager.getInstance().isAdEnabled());
    }

    @Test
    public void updateCancelClosesAndOkWithoutAnApkOpensTheMarket() throws Exception {
        install("com.oppo.market", "market");
        serve(config(21, null));
        phone.home();
        waitFor(() -> phone.find("Version 1.0.7") != null);
        phone.click("Cancel");
        assertNull(phone.find("Version 1.0.7"));
        // Cancel only closes the dialog, and no view intent left the app.
        assertTrue(phone.outside.stream().noneMatch(i -> Intent.ACTION_VIEW.equals(i.getAction())));

        // Recreating the home activity runs its start again, and the test expects that start to
        // repeat the check and show the dialog.
        phone.running.get(0).recreate();
        waitFor(() -> phone.find("Version 1.0.7") != null);
        phone.click("OK");
        // With no apkUrl, OK opens this app's details page in the installed store app instead of
        // downloading.
        Intent market = phone.outside.get(phone.outside.size() - 1);
        assertEquals("market://details?id=com.am.measure", market.getDataString());
        assertEquals("com.oppo.market", market.getPackage());
    }

    @Test
    public void noNewerVersionAServerErrorOrABodyThatIsNotJsonShowNothing() throws Exception {
        // Version 20 is expected not to count as newer, so no dialog appears.
        File file = serve(config(20, APK));
        phone.home();
        phone.settle(1000);
        assertNull(phone.find("Version 1.0.7"));

        // Cleared so each failure below can be seen to save no ad config.
        PrefsStore.putString("key.ads.config", null);
        // A null body deletes the file so the server answers with an error; the second body is
        // HTML. Each round recreates home so the app fetches again.
        for (String body : new String[]{null, "<html>not json</html>"}) {
            file.delete();
            if (body != null) {
                Files.writeString(file.toPath(), body);
            }
            phone.running.get(0).recreate();
            phone.settle(1000);
            assertNull(phone.find("Version 1.0.7"));
            assertNull(PrefsStore.getString("key.ads.config"));
        }
    }

    @Test
    public void httpClientReportsEachFailure() throws Exception {
        // Only the first fetch, which gets the body {} back, succeeds. The later fetches fail
        // through a deleted file, a string that is not a URL, a local port the test expects no
        // answer from, and a cut-off body.
        File file = serve("{}");
        List<String> answers = new ArrayList<>();
        HttpCallback callback = new HttpCallback() {
            public void onSuccess(String response) { answers.add(response); }
            public void onFailure() { answers.add("failure"); }
        };
        HttpClient.fetch(PrefsStore.getString("key.config.url"), callback);
        waitFor(() -> answers.size() == 1);
        file.delete();
        HttpClient.fetch(PrefsStore.getString("key.config.url"), callback);
        waitFor(() -> answers.size() == 2);
        HttpClient.fetch("no url", callback);
        waitFor(() -> answers.size() == 3);
        HttpClient.fetch("http://localhost:9/", callback);
        waitFor(() -> answers.size() == 4);
        // a 200 whose body is cut off
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        new Thread(() -> {
            try (Socket client = server.accept()) {
                BufferedReader request = new BufferedReader(new InputStreamReader(client.getInputStream()));
                // Reads the request headers up to the blank line before answering.
                while (!request.readLine().isEmpty()) { }
                // Announces a chunk of 0x40, that is 64 bytes, but sends only 5. The socket then
                // closes as the try block ends, so reading the body fails.
                client.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n40\r\n{\"con".getBytes());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }).start();
        HttpClient.fetch("http://localhost:" + server.getLocalPort() + "/", callback);
        waitFor(() -> answers.size() == 5);
        // Each failure is reported once, in call order.
        assertEquals(List.of("{}", "failure", "failure", "failure", "failure"), answers);
    }

    @Test
    public void withAdsOnTheSplashAsksTheAdSdkAndGoesOnWhenItHasNone() throws Exception {
        // Ads are on and the privacy policy is agreed, so the splash asks the ad SDK, which has no
        // ad in this run.
        savedAdConfig(ADS_ON);
        PrefsStore.putInt("key.agree.privacy", 1);
        phone.launch();
        phone.settle(500);
        // The SDK is asked once. The splash then moves on to the home activity and finishes, which
        // leaves one running activity.
        assertEquals(1, logs("TTAdNative", "no ad"));
        assertTrue(phone.top() instanceof MainActivity);
        assertEquals(1, phone.running.size());
    }

    @Test
    public void theAdAreaFollowsTheSavedAdConfig() throws Exception {
        // With no saved ad config, the area stays at height 0 with no children, and the bottom bar
        // keeps no margin.
        phone.home();
        ViewGroup area = phone.shown().getView().findViewById(R.id.adPreviewContainer);
        View bar = phone.shown().getView().findViewById(R.id.bottom_bar);
        assertEquals(0, area.getLayoutParams().height);
        assertEquals(0, area.getChildCount());
        assertEquals(0, ((ViewGroup.MarginLayoutParams) bar.getLayoutParams()).bottomMargin);

        savedAdConfig(ADS_ON);
        phone.running.get(0).recreate();
        phone.settle(200);
        area = phone.shown().getView().findViewById(R.id.adPreviewContainer);
        bar = phone.shown().getView().findViewById(R.id.bottom_bar);
        // This is 50 dp in pixels: 50 at density 1.0 and 100 at 2.0. The area and the bar's margin
        // both take this value.
        int adHeight = (int) (50 * App.getInstance().getResources().getDisplayMetrics().density);
        assertEquals(adHeight, area.getLayoutParams().height);
        assertTrue(area.getChildAt(0) instanceof AdView);
        assertEquals(adHeight, ((ViewGroup.MarginLayoutParams) bar.getLayoutParams()).bottomMargin);
    }

    @Test
    public void theThirdAndSixthToolOpenedLoadAnInterstitialOnce() throws Exception {
        savedAdConfig(ADS_ON);
        phone.home();
        // Total interstitial loads after each of six tool closes: one load after the third close
        // and one after the sixth, each logged as no ad.
        long[] expected = {0, 0, 1, 1, 1, 2};
        for (long interstitials : expected) {
            closeTool("Ruler");
            assertEquals(interstitials, logs("InterstitialAd", "no ad"));
        }
        assertNull(phone.find(string(R.string.rate_the_app)));
    }

    @Test
    public void showLimiterAllowsAnAdOnceAtEachThresholdWhenAdsAreOn() throws Exception {
        // Set directly on the manager with no saved JSON; the same object is changed further down.
        ServerAdConfig on = new ServerAdConfig();
        on.channel = "oppo";
        on.status = 1;
        on.inReviewVer = "1.0.5";
        AdConfigManager.getInstance().setConfig(on);
        List<Integer> shown = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            ShowLimiter.increment("tool");
            // A true answer records the count it came at. Asking again at once must return false,
            // so each threshold gives one ad.
            if (ShowLimiter.shouldShowAd()) shown.add(ShowLimiter.getCount());
            assertFalse(ShowLimiter.shouldShowAd());
        }
        // Ads are allowed at counts 3, 6 and 10, and after 12 increments the count is expected to
        // stay at 11.
        assertEquals(List.of(3, 6, 10), shown);
        assertEquals(11, ShowLimiter.getCount());

        // Setting the held object's status to 0 is expected to turn ads off, and after a reset no
        // count allows one.
        on.status = 0;
        Phone.resetShowLimiter();
        for (int i = 1; i <= 12; i++) {
            ShowLimiter.increment("tool");
            assertFalse(ShowLimiter.shouldShowAd());
        }
    }

    @Test
    public void adConfigManagerShowsAdsOnlyOutOfReviewAndForThisChannel() throws Exception {
        // The rows are: nothing saved, not JSON, another channel, no review version, review
        // version 1.0.6, status 0, and ADS_ON.
        String[] saved = {null, "not json", "{\"channel\":\"huawei\",\"status\":1,\"inReviewVer\":\"1.0.5\"}",
                "{\"channel\":\"oppo\",\"status\":1}", "{\"channel\":\"oppo\",\"status\":1,\"inReviewVer\":\"1.0.6\"}",
                "{\"channel\":\"oppo\",\"status\":0,\"inReviewVer\":\"1.0.5\"}", ADS_ON};
        // shouldShowAds is expected to be true for the status 0 row as well, while isAdEnabled
        // also needs status 1. The saved string names a failing row.
        boolean[] showAds = {false, false, false, false, false, true, true};
        boolean[] enabled = {false, false, false, false, false, false, true};
        for (int i = 0; i < saved.length; i++) {
            savedAdConfig(saved[i]);
            assertEquals(saved[i], showAds[i], AdConfigManager.getInstance().shouldShowAds());
            assertEquals(saved[i], enabled[i], AdConfigManager.getInstance().isAdEnabled());
        }
    }

    @Test
    public void rateTheAppOnLaunchNoThanksStoresStatusOne() throws Exception {
        // First start two days back, so the rating prompt shows on this launch.
        PrefsStore.putLong("first.boot.time", System.currentTimeMillis() - 2 * DateUtils.DAY_IN_MILLIS);
        phone.home();
        phone.click(string(R.string.no_thanks));
        assertTrue(PrefsStore.getString("key.comment.operate").contains("\"status\":1"));
    }

    @Test
    public void rateTheAppRemindLaterThenTheReminderAfterATool() throws Exception {
        install("com.oppo.market", "market");
        PrefsStore.putLong("first.boot.time", System.currentTimeMillis() - 2 * DateUtils.DAY_IN_MILLIS);
        phone.home();
        assertNotNull(phone.find(string(R.string.rate_the_app)));
        // Remind me later stores status 0, and the next return from a tool shows the reminder with
        // close and never remind.
        phone.click(string(R.string.remind_me_later));
        assertTrue(PrefsStore.getString("key.comment.operate").contains("\"status\":0"));

        closeTool("Ruler");
        assertNotNull(phone.find(string(R.string.close)));
        // Never remind opens the store page and stores status 2, so after the next tool no prompt
        // shows.
        phone.click(string(R.string.never_remind_me));
        assertEquals("market://details?id=com.am.measure", phone.outside.get(phone.outside.size() - 1).getDataString());
        assertTrue(PrefsStore.getString("key.comment.operate").contains("\"status\":2"));

        closeTool("Ruler");
        assertNull(phone.find(string(R.string.rate_the_app)));
    }

    private static boolean prompt(String method) throws Exception {
        // Both prompt checks are private, static and take no arguments, so reflection invokes them
        // on null.
        Method m = MainActivity.class.getDeclaredMethod(method);
        m.setAccessible(true);
        return (boolean) m.invoke(null);
    }

    @Test
    public void commentPromptsFollowTheStoredChoice() throws Exception {
        long now = System.currentTimeMillis();
        long day = DateUtils.DAY_IN_MILLIS;
        // Half a day since first start, so neither prompt shows yet.
        PrefsStore.putLong("first.boot.time", now - day / 2);
        assertFalse(prompt("shouldShowCommentPrompt"));
        assertFalse(prompt("shouldShowCommentOnLaunch"));

        PrefsStore.putLong("first.boot.time", now - 2 * day);
        // The rows are: nothing stored; status 2 from version code 19; status 2 from 20; status 0
        // shown now; status 1 shown now with everShowAgain false; status 1 shown two days back.
        String[] operates = {null,
                "{\"status\":2,\"versionCode\":19,\"showTime\":" + now + "}",
                "{\"status\":2,\"versionCode\":20}",
                "{\"status\":0,\"versionCode\":20,\"showTime\":" + now + ",\"everShowAgain\":true}",
                "{\"status\":1,\"versionCode\":20,\"showTime\":" + now + ",\"everShowAgain\":false}",
                "{\"status\":1,\"versionCode\":20,\"showTime\":" + (now - 2 * day) + ",\"everShowAgain\":true}"};
        // A status 2 from version code 20 silences both prompts, while one from 19 silences
        // neither. After a status 0 shown now, the launch prompt may show but the reminder may
        // not.
        boolean[] reminder = {true, true, false, false, true, false};
        boolean[] onLaunch = {true, true, false, true, false, true};
        for (int i = 0; i < operates.length; i++) {
            PrefsStore.putString("key.comment.operate", operates[i]);
            assertEquals(operates[i], reminder[i], prompt("shouldShowCommentPrompt"));
            assertEquals(operates[i], onLaunch[i], prompt("shouldShowCommentOnLaunch"));
        }
    }

    @Test
    public void aCameraDenialWithDontAskAgainExplainsAndOpensTheAppSettings() throws Exception {
        // Flashlight asks for the camera, and the test treats this denial as one with do not ask
        // again.
        phone.home();
        phone.click("Flashlight");
        phone.answerPermission(false);
        String[] titles = App.getInstance().getResources().getStringArray(R.array.permission_titles);
        String[] messages = App.getInstance().getResources().getStringArray(R.array.permission_rationale_msgs);
        assertNotNull(phone.find(titles[1]));
        assertNotNull(phone.find(messages[1]));
        phone.click("OK");
        Intent settings = phone.outside.get(phone.outside.size() - 1);
        // OK opens this app's details in the system settings and shows a toast that the permission
        // was denied.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.am.measure", settings.getDataString());
        assertEquals(string(R.string.message_permission_denied), ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // Outside intents are counted before this round, so the check below sees only what this
        // round started.
        int started = phone.outside.size();
        phone.click("Flashlight");
        phone.answerPermission(false);
        phone.click("Cancel");
        // the permission request alone, not the settings
        assertEquals(started + 1, phone.outside.size());
        assertEquals(string(R.string.message_permission_denied), ShadowToast.getTextOfLatestToast());
    }

    private static Location fix(String provider, float accuracy, double latitude, double longitude) {
        Location location = new Location(provider);
        location.setAccuracy(accuracy);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Every fix has altitude 52, which the compass shows as 52.000 m.
        location.setAltitude(52);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Test
    public void theMostAccurateLastLocationAndItsAddressShowOnTheCompass() throws Exception {
        LocationManager locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // GPS reports 30 m accuracy and network 10 m. The smaller radius is expected to win, so
        // the compass shows the network fix.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(LocationManager.GPS_PROVIDER, 30, 39.1, 116.1));
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix(LocationManager.NETWORK_PROVIDER, 10, 39.9, 116.3));
        // The one address the geocoder answers; its sub-admin area is the text shown as the
        // location.
        PhoneGeocoder.address = new Address(Locale.CHINA);
        PhoneGeocoder.address.setSubAdminArea("Haidian");
        Phone.sensors(Sensor.TYPE_ORIENTATION);
        phone.home();
        // The address is looked up after start, so the test waits for it before opening the
        // compass.
        waitFor(() -> LocationHelper.getLastAddress() != null);
        phone.click("Compass");
        assertEquals("Longitude: 116.3", phone.text(R.id.longitude_text));
        assertEquals("Latitude: 39.9", phone.text(R.id.latitude_text));
        assertEquals("Altitude: 52.000 m", phone.text(R.id.altitude_text));
        assertEquals("Haidian", phone.text(R.id.location_text));
    }

    @Test
    public void withNoLastLocationItListensToTheNetworkThenToGps() throws Exception {
        LocationManager locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        // Network is enabled but there is no last location, so the app is expected to register for
        // network updates first.
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        phone.home();
        waitFor(() -> !shadowOf(locations).getLocationUpdateListeners(LocationManager.NETWORK_PROVIDER).isEmpty());
        assertNull(LocationHelper.getLastLocation());
        // Once the network fix arrives, the app is expected to listen to GPS and drop its network
        // listener.
        shadowOf(locations).simulateLocation(fix(LocationManager.NETWORK_PROVIDER, 10, 39.9, 116.3));
        waitFor(() -> !shadowOf(locations).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
        assertEquals(116.3, LocationHelper.getLastLocation().getLongitude(), 0);
        assertTrue(shadowOf(locations).getLocationUpdateListeners(LocationManager.NETWORK_PROVIDER).isEmpty());
    }

    @Test
    public void moreMenuJoinsTheQqGroupOrSaysItIsMissingAndOpensFeedbackOnce() throws Exception {
        phone.home();
        // With no app installed for that scheme, joining the group shows a toast that the group is
        // missing and closes the menu.
        phone.click("More");
        assertNotNull(phone.find("Feedback"));
        phone.click("Join QQ group");
        assertEquals(string(R.string.group_number_not_exist), ShadowToast.getTextOfLatestToast());
        assertNull(phone.find("Join QQ group"));

        // With an app for the scheme installed, the same item starts a link that leaves the app.
        install("com.tencent.mobileqq", "mqqapi");
        phone.click("More");
        phone.click("Join QQ group");
        assertEquals("mqqapi", phone.outside.get(phone.outside.size() - 1).getScheme());

        // Opened twice, feedback is initialized once and opened each time.
        for (int i = 1; i <= 2; i++) {
            phone.click("More");
            phone.click("Feedback");
            assertEquals(1, logs("FeedbackAPI", "init"));
            assertEquals(i, logs("FeedbackAPI", "open feedback"));
        }
    }
}
