/*
 * Reports this app's package name, version code and version name, each looked up through the
 * application instance's PackageManager on every call. A failed package lookup gives 0 for the
 * version code and an empty string for the name instead of an exception.
 */
package com.zennora.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.zennora.router.manager.WiFiExpressApplication;

/**
 * This app's package name and version.
 */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static String getPackageName() {
        return WiFiExpressApplication.getInstance().getPackageName();
    }

    public static int getVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo packageInfo() {
        try {
            return WiFiExpressApplication.getInstance().getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
