/*
 * Reports whether the running app is an instant app and keeps the answer in two static fields
 * until a different application context is passed in. On Android O and later it calls
 * PackageManager's isInstantApp through reflection. On older releases it treats the presence of a
 * runtime class in the caller's class loader as the signal.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.common.util.PlatformVersion;

import java.lang.reflect.InvocationTargetException;

public final class InstantApps {
    private static Context cachedContext;
    private static Boolean cachedInstantApp;

    // The result is cached per application context.
    public static synchronized boolean isInstantApp(Context context) {
        Context applicationContext = context.getApplicationContext();
        // The value is worked out again when nothing is cached yet or the application context has
        // changed. Because the method is synchronized on the class, the two static fields are
        // always read and written together.
        if (cachedContext == null || cachedInstantApp == null || cachedContext != applicationContext) {
            cachedInstantApp = null;
            if (PlatformVersion.isAtLeastO()) {
                try {
                    cachedInstantApp = (Boolean) PackageManager.class.getDeclaredMethod("isInstantApp").invoke(applicationContext.getPackageManager());
                } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                    // Any reflection failure is treated as not an instant app.
                    cachedInstantApp = false;
                }
            } else {
                try {
                    context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                    cachedInstantApp = true;
                } catch (ClassNotFoundException e2) {
                    cachedInstantApp = false;
                }
            }
            cachedContext = applicationContext;
        }
        return cachedInstantApp;
    }
}
