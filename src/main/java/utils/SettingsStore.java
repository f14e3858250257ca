/*
 * getInstance builds a new wrapper on each call, but every wrapper reads the same private
 * "settings" file. put saves with apply, which updates the in-memory copy at once and writes to
 * disk later, so a getInt right after a put already sees the new value.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in its SharedPreferences.
 */
public final class SettingsStore {

    private final SharedPreferences preferences;

    private SettingsStore(Context context) {
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static SettingsStore getInstance(Context context) {
        return new SettingsStore(context);
    }

    public void put(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }
}
