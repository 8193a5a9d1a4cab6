/*
 * Stand-in for a part of the PrideFen native-ad SDK that is not in this tree (only its request/
 * package is): the SDK's global switches.
 */
package com.pridefen.ads.config;

public final class GlobalConfig {
    public static boolean debugMode = false;
    public static boolean base64Html = false;

    private GlobalConfig() {
    }
}
