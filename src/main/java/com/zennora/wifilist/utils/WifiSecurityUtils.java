/*
 * Maps a scan result's capabilities string to a security type, and turns an RSSI in dBm into a
 * percentage or a 0 to 4 bar count.
 */
package com.zennora.wifilist.utils;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.zennora.wifilist.common.constant.WifiSecurityType;

/**
 * Security and signal of a scanned access point.
 */
public final class WifiSecurityUtils {
    private WifiSecurityUtils() {
    }

    public static WifiSecurityType getSecurityType(ScanResult scanResult) {
        // A null capabilities string is treated as empty, which falls through to NONE.
        String capabilities = scanResult.capabilities == null ? "" : scanResult.capabilities;
        // Checked in order WEP, then PSK or SAE, then EAP, so the first match wins when several
        // appear.
        if (capabilities.contains("WEP")) {
            return WifiSecurityType.WEP;
        } else if (capabilities.contains("PSK") || capabilities.contains("SAE")) {
            return WifiSecurityType.PSK;
        } else if (capabilities.contains("EAP")) {
            return WifiSecurityType.EAP;
        }
        return WifiSecurityType.NONE;
    }

    /** -100 dBm or less is 0 %, -50 dBm or more is 100 %. */
    public static int toSignalPercent(int level) {
        // Linear between the ends: -75 dBm gives 2 * 25 = 50; -40 dBm gives 120, clamped to 100;
        // -110 gives -20, clamped to 0.
        return Math.max(0, Math.min(100, 2 * (level + 100)));
    }

    /** The signal in bars, 0 to 4. */
    public static int toRssi(int level) {
        // Asks the platform for 5 levels, which it numbers 0 to 4.
        return WifiManager.calculateSignalLevel(level, 5);
    }
}
