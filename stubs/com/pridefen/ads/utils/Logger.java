/*
 * Stand-in for a part of the PrideFen native-ad SDK that is not in this tree (only its request/
 * package is): the SDK's log.
 */
package com.pridefen.ads.utils;

import android.util.Log;

import com.pridefen.ads.core.AdConstants;

public final class Logger {
    private Logger() {
    }

    public static void debug(String msg) {
        Log.d(AdConstants.TAG, msg);
    }

    public static void log(String msg) {
        Log.i(AdConstants.TAG, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}
