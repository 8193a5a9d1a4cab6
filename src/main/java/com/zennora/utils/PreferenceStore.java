/*
 * Wraps the private "router_manager" SharedPreferences file in a process-wide instance. Each put
 * writes with apply, so later gets see the change at once while the disk write happens in the
 * background.
 */
package com.zennora.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zennora.router.manager.WiFiExpressApplication;

/**
 * The app's settings, kept in one SharedPreferences file of the application context.
 */
public final class PreferenceStore {
    private static PreferenceStore instance;
    private final Context context;
    private final SharedPreferences preferences;

    private PreferenceStore(Context context) {
        // Kept so getInstance can tell which application object this store was built for.
        this.context = context;
        preferences = context.getSharedPreferences("router_manager", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that threads calling at the same time share one instance instead of each
     * building its own.
     */
    public static synchronized PreferenceStore getInstance() {
        // Made anew for a new application object.
        if (instance == null || instance.context != WiFiExpressApplication.getInstance()) {
            instance = new PreferenceStore(WiFiExpressApplication.getInstance());
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
