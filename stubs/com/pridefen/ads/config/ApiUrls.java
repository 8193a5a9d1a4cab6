/*
 * Stand-in for a part of the PrideFen native-ad SDK that is not in this tree (only its request/
 * package is): the ad server's addresses. There is no server here: tests and runs point
 * them at the loopback stand-in loopback.AdServer.
 */
package com.pridefen.ads.config;

public final class ApiUrls {
    public static String adUrl = "";
    public static String nativeAdUrl = "";
    public static String videoAdUrl = "";
    public static String multiAdUrl = "";

    private ApiUrls() {
    }
}
