package com.google.android.gms.internal;

import android.content.Context;
import android.content.pm.PackageManager;

import java.lang.reflect.InvocationTargetException;

public final class ll {
    private static Context a;
    private static Boolean b;

    // The result is cached per application context.
    public static synchronized boolean a(Context context) {
        boolean booleanValue;
        Context applicationContext = context.getApplicationContext();
        if (a == null || b == null || a != applicationContext) {
            b = null;
            // On newer platforms the answer comes from PackageManager.isInstantApp via reflection;
            // any reflection failure counts as not instant.
            if (com.google.android.gms.common.util.h.h()) {
                try {
                    b = (Boolean) PackageManager.class.getDeclaredMethod("isInstantApp").invoke(applicationContext.getPackageManager());
                } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                    b = false;
                }
            } else {
                // Older platforms infer instant-app mode from whether the supervisor runtime class
                // can be loaded.
                try {
                    context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                    b = true;
                } catch (ClassNotFoundException e2) {
                    b = false;
                }
            }
            a = applicationContext;
            booleanValue = b;
        } else {
            booleanValue = b;
        }
        return booleanValue;
    }
}
