/*
 * Stand-in for a part of the PrideFen native-ad SDK that is not in this tree (only its request/
 * package is): the SDK's settings.
 */
package com.pridefen.ads.config;

public final class SdkConfig {
    public static boolean preloadOnMobileData = false;
    public static int videoCacheLimit = 3;
    public static String responseKey = "";

    private SdkConfig() {
    }

    public static String getSdkVersion() {
        return "1.0";
    }
}
