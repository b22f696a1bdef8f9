/*
 * Runs the app from a cold start through SplashActivity on a simulated Phone and checks three
 * routes. A first start shows the privacy text, and Agree leads to MainActivity with MainFragment.
 * A start after agreeing waits about three seconds on the splash before making the same switch.
 * Disagree or Back finishes every activity.
 */
package com.am.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.am.measure.activity.MainActivity;
import com.am.measure.activity.PrivacyActivity;
import com.am.measure.activity.SplashActivity;
import com.am.measure.fragment.MainFragment;
import com.am.measure.util.PrefsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Phone phone = new Phone();

    @Test
    public void firstStartAsksForPrivacyAndAgreeOpensTheHomeScreen() throws Exception {
        phone.start(SplashActivity.class);
        phone.settle(500);
        assertTrue(phone.top() instanceof PrivacyActivity);
        assertTrue(phone.texts().toString(), phone.texts().stream().anyMatch(t ->
                t.startsWith(App.getInstance().getString(R.string.privacy_text)) && t.contains("1. What the app uses")));

        phone.click("Agree");
        // Agree stores 1 under the key that the second test presets to skip the prompt. Afterwards
        // only MainActivity is left running, so the splash and privacy screens have finished.
        assertEquals(1, PrefsStore.getInt("key.agree.privacy", 0));
        assertEquals(1, phone.running.size());
        assertTrue(phone.top() instanceof MainActivity);
        assertTrue(phone.shown() instanceof MainFragment);
    }

    @Test
    public void laterStartGoesToTheHomeScreenAfterThreeSeconds() throws Exception {
        PrefsStore.putInt("key.agree.privacy", 1);
        phone.start(SplashActivity.class);
        // The splash is still up at 2.5 s and MainActivity is on top at 3.5 s, which brackets the
        // three-second switch.
        phone.settle(2500);
        assertTrue(phone.top() instanceof SplashActivity);
        phone.settle(1000);
        assertEquals(1, phone.running.size());
        assertTrue(phone.top() instanceof MainActivity);
    }

    @Test
    public void disagreeOrBackClosesEveryActivity() throws Exception {
        phone.start(SplashActivity.class);
        phone.settle(500);
        phone.click("Disagree");
        assertEquals(0, phone.running.size());

        // Disagree has already emptied running, so this second start checks Back on its own.
        phone.start(SplashActivity.class);
        phone.settle(500);
        phone.top().onBackPressed();
        phone.settle(100);
        assertEquals(0, phone.running.size());
    }
}
