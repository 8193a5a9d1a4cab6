package com.zennora.utils;

import android.util.Log;

/**
 * The app's log calls, tagged with one tag.
 */
public final class Logger {
    private static final String TAG = "RouterManager";

    private Logger() {
    }

    public static void debug(String tag, String msg) {
        Log.d(TAG, tag + ": " + msg);
    }

    public static void error(String msg, Throwable e) {
        Log.e(TAG, msg, e);
    }
}
