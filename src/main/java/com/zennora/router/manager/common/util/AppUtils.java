package com.zennora.router.manager.common.util;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zennora.router.manager.WiFiExpressApplication;
import com.zennora.utils.PreferenceStore;

import java.io.IOException;
import java.net.InetAddress;
import java.util.List;
import java.util.Locale;

/**
 * Helpers shared by the app's screens.
 */
public final class AppUtils {
    private AppUtils() {
    }

    public static void setSoftInputVisible(Activity activity, View view, boolean visible) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (visible) {
            manager.showSoftInput(view, 0);
        } else {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Counts a finished check (the rate dialog shows at certain counts).
     */
    public static void markOptimized() {
        PreferenceStore store = PreferenceStore.getInstance();
        store.putInt("check_num", store.getInt("check_num", 0) + 1);
    }

    /**
     * An IPv4 address kept in an int with its first byte lowest, as DhcpInfo keeps it.
     */
    public static String intToIp(int ip) {
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >>> 24) & 0xFF);
    }

    /**
     * The saved configuration of the network, or null.
     */
    public static WifiConfiguration getWifiConfiguration(WifiManager wifiManager, String ssid) {
        List<WifiConfiguration> networks = wifiManager.getConfiguredNetworks();
        if (networks != null && ssid != null) {
            String quoted = ssid.startsWith("\"") ? ssid : "\"" + ssid + "\"";
            for (WifiConfiguration network : networks) {
                if (quoted.equals(network.SSID)) {
                    return network;
                }
            }
        }
        return null;
    }

    public static String getSecurityType(WifiConfiguration config) {
        if (config == null) {
            return "Unknown";
        }
        if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)) {
            return "WPA/WPA2 PSK";
        }
        if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP)
                || config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X)) {
            return "802.1x EAP";
        }
        return config.wepKeys[0] != null ? "WEP" : "Open";
    }

    /**
     * The pairwise ciphers of a WPA network.
     */
    public static String getEncryptionDetail(WifiConfiguration config) {
        boolean tkip = config.allowedPairwiseCiphers.get(WifiConfiguration.PairwiseCipher.TKIP);
        boolean ccmp = config.allowedPairwiseCiphers.get(WifiConfiguration.PairwiseCipher.CCMP);
        if (tkip && ccmp) {
            return "TKIP/AES";
        }
        return tkip ? "TKIP" : "AES";
    }

    /**
     * This device's name on the Wi-Fi network, looked up from its address; blocks, so call it off
     * the main thread. Null when it has none.
     */
    public static String getHostName() {
        try {
            InetAddress address = IpUtils.getInetAddress(WiFiExpressApplication.getInstance());
            String name = address.getCanonicalHostName();
            return name.equals(address.getHostAddress()) ? null : name;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * A speed in bits per second, as "12 b/s", "1.5 Kb/s", "2.3 Mb/s" or "1.1 Gb/s".
     */
    public static String formatSpeed(double bitsPerSecond) {
        String[] units = {"b/s", "Kb/s", "Mb/s", "Gb/s"};
        int unit = 0;
        while (bitsPerSecond >= 1024 && unit < units.length - 1) {
            bitsPerSecond /= 1024;
            unit++;
        }
        return unit == 0 ? Math.round(bitsPerSecond) + " b/s" : String.format(Locale.US, "%.1f %s", bitsPerSecond, units[unit]);
    }

    public static int dpToPx(Context context, float dp) {
        return Math.max(1, Math.round(dp * context.getResources().getDisplayMetrics().density));
    }
}
