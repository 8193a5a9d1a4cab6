/*
 * Stand-in for a piece of Google Play services' platform-version helpers (not served here):
 * whether the platform has PackageManager.isInstantApp, that is Android 8.0 (API 26) or later.
 */
package com.google.android.gms.common.util;

import android.os.Build;

public final class h {
    private h() {
    }

    public static boolean h() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
