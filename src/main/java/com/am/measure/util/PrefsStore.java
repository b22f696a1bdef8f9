/*
 * Static read and write helpers over one private SharedPreferences file obtained from the App
 * instance. Reads return the given default, or null for getString, when the key is missing. Writes
 * use apply, which updates memory at once and saves to disk in the background.
 */
package com.am.measure.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.am.measure.App;

public final class PrefsStore {

    // PUBLIC methods

    public static int getInt(final String key, final int defValue) {
        return getPrefs().getInt(key, defValue);
    }

    public static long getLong(final String key, final long defValue) {
        return getPrefs().getLong(key, defValue);
    }

    public static String getString(final String key) {
        return getStringWithDefault(key, null);
    }

    public static String getStringWithDefault(final String key, final String defValue) {
        return getPrefs().getString(key, defValue);
    }

    public static void putInt(final String key, final int value) {
        getPrefs().edit().putInt(key, value).apply();
    }

    public static void putLong(final String key, final long value) {
        getPrefs().edit().putLong(key, value).apply();
    }

    public static void putString(final String key, final String value) {
        getPrefs().edit().putString(key, value).apply();
    }

    // PRIVATE methods

    private static Context getAppContext() {
        return App.getInstance();
    }

    private static SharedPreferences getPrefs() {
        // Looked up by name on each call; the platform returns the same cached instance for a
        // given name.
        return getAppContext().getSharedPreferences("com.minitoos.sp.common", Context.MODE_PRIVATE);
    }

}
