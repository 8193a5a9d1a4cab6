package com.zennora.router.manager.common.util;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zennora.router.manager.R;
import com.zennora.router.manager.WiFiExpressApplication;
import com.zennora.router.manager.data.bean.SelectSpeedAppInfo;
import com.zennora.utils.PreferenceStore;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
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
     * Leaves the toolbar as a tab change finds it: an expanded action view collapses, open menus
     * close, and, unless it is to stay expanded, the keyboard goes.
     */
    public static void updateToolbar(Activity activity, Toolbar toolbar, boolean expanded) {
        toolbar.collapseActionView();
        toolbar.dismissPopupMenus();
        if (!expanded) {
            setSoftInputVisible(activity, toolbar, false);
        }
    }

    /**
     * The apps the app test can ping, by name: icon and server host.
     */
    private static final Object[][] APPS = {
            {"Chrome", R.drawable.app_chrome, "www.google.com"},
            {"Facebook", R.drawable.app_facebook, "www.facebook.com"},
            {"YouTube", R.drawable.app_youtube, "www.youtube.com"},
            {"Instagram", R.drawable.app_instagram, "www.instagram.com"},
            {"WhatsApp", R.drawable.app_whatsapp, "web.whatsapp.com"},
            {"Twitter", R.drawable.app_twitter, "twitter.com"},
            {"Netflix", R.drawable.app_netflix, "www.netflix.com"},
            {"Amazon", R.drawable.app_amazon, "www.amazon.com"},
    };

    /**
     * Every app whose server can be pinged.
     */
    public static ArrayList<SelectSpeedAppInfo> getSpeedTestApps() {
        ArrayList<SelectSpeedAppInfo> apps = new ArrayList<>();
        for (Object[] app : APPS) {
            apps.add(new SelectSpeedAppInfo((Integer) app[1], (String) app[0], (String) app[2]));
        }
        return apps;
    }

    /**
     * The apps the user chose to test, from the preference "selected_apps" ("A##B##C").
     */
    public static ArrayList<SelectSpeedAppInfo> getSelectedApps() {
        List<String> names = Arrays.asList(PreferenceStore.getInstance().getString("selected_apps", "").split("##"));
        ArrayList<SelectSpeedAppInfo> apps = new ArrayList<>();
        for (SelectSpeedAppInfo app : getSpeedTestApps()) {
            if (names.contains(app.getAppName())) {
                apps.add(app);
            }
        }
        return apps;
    }

    /**
     * Counts a finished check (the rate dialog shows at certain counts).
     */
    public static void markOptimized() {
        PreferenceStore store = PreferenceStore.getInstance();
        store.putInt("check_num", store.getInt("check_num", 0) + 1);
    }

    /**
     * A shown rate dialog moves check_num on, so each value that offers it does so once.
     */
    public static void recordRateDialogShown() {
        markOptimized();
    }

    /**
     * A speed test counts as a finished check.
     */
    public static void recordSpeedTestCompleted() {
        markOptimized();
    }

    /**
     * Where a speed in bits per second stands from 0 to 100: 1 Mb/s gives 50, 100 Mb/s gives 100.
     */
    public static int speedToPercent(long bitsPerSecond) {
        if (bitsPerSecond <= 0) {
            return 0;
        }
        double percent = 100 * Math.log10(1 + bitsPerSecond / 1000.0) / Math.log10(1 + 100000.0);
        return (int) Math.max(1, Math.min(100, Math.round(percent)));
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
