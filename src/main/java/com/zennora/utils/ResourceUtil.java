/*
 * Looks up string resources through the application's single instance, so callers need no context
 * of their own.
 */
package com.zennora.utils;

import com.zennora.router.manager.WiFiExpressApplication;

/**
 * Resources read through the application context.
 */
public final class ResourceUtil {
    private ResourceUtil() {
    }

    public static String getString(int resId) {
        return WiFiExpressApplication.getInstance().getString(resId);
    }
}
