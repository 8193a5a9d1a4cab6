/*
 * Stand-in for a part of the PrideFen native-ad SDK that is not in this tree (only its request/
 * package is): the installed-app list sent with a request; this app sends none.
 */
package com.pridefen.ads.click;

public final class AppListCache {
    private AppListCache() {
    }

    public static String getAppListJson() {
        return "[]";
    }
}
