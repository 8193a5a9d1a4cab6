/*
 * Hands work to the main thread through one handler on the main looper, which lets background code
 * such as resource lookups and toasts reach the UI.
 */
package com.zennora.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.zennora.router.manager.WiFiExpressApplication;

/**
 * Posting to the main looper, and toasts shown from any thread.
 */
public final class ThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThreadUtils() {
    }

    public static void runOnMainThread(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void runOnUiThreadDelayed(Runnable runnable, long delayMs) {
        MAIN.postDelayed(runnable, delayMs);
    }

    public static void showToast(final int resId) {
        showToast(ResourceUtil.getString(resId));
    }

    /**
     * The toast is built and shown inside the posted task, so this may be called from any thread,
     * and it uses the application context rather than a screen's.
     */
    public static void showToast(final String text) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(WiFiExpressApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
