package com.am.measure;

import com.am.measure.ads2.AdConfigManager;

/**
 * Work done once at start, on a background thread (see App).
 */
public class AppStartup {

    public static void initialize() {
        // Loads the stored ad config, so the splash reads it without touching the preferences.
        AdConfigManager.getInstance().shouldShowAds();
    }
}
