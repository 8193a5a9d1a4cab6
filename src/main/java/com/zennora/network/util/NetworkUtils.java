package com.zennora.network.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.zennora.router.manager.R;

import java.util.List;

/**
 * Facts about the Wi-Fi connection.
 */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    private static WifiManager wifiManager(Context context) {
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public static boolean isWifiEnabled(Context context) {
        return wifiManager(context).isWifiEnabled();
    }

    /**
     * Whether the active network is a connected Wi-Fi one.
     */
    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = connectivity(context).getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Whether any network is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = connectivity(context).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private static ConnectivityManager connectivity(Context context) {
        return (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * The connected network, or null when Wi-Fi has no connection.
     */
    public static WifiInfo getWifiInfo(Context context) {
        WifiInfo info = wifiManager(context).getConnectionInfo();
        return info == null || info.getNetworkId() == -1 ? null : info;
    }

    /**
     * The connected network's name without quotes, or null.
     */
    public static String getSsid(Context context) {
        WifiInfo info = getWifiInfo(context);
        return info == null ? null : info.getSSID().replace("\"", "");
    }

    /**
     * The connected network's name, or "" without a connection.
     */
    public static String getConnectedWifiName(Context context) {
        String ssid = getSsid(context);
        return ssid == null ? "" : ssid;
    }

    /**
     * The connected access point's BSSID, or "" without a connection.
     */
    public static String getConnectedWifiId(Context context) {
        WifiInfo info = getWifiInfo(context);
        return info == null || info.getBSSID() == null ? "" : info.getBSSID();
    }

    /**
     * The security check's verdict on the connection: whether the connected network encrypts its
     * traffic.
     */
    public static String getConnectionInfo(Context context) {
        String ssid = getSsid(context);
        if (ssid == null) {
            return context.getString(R.string.no_wifi_connection);
        }
        boolean open = false;
        List<WifiConfiguration> networks = wifiManager(context).getConfiguredNetworks();
        if (networks != null) {
            for (WifiConfiguration network : networks) {
                if (network.networkId == getWifiInfo(context).getNetworkId() || ("\"" + ssid + "\"").equals(network.SSID)) {
                    open = network.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE) && network.wepKeys[0] == null;
                }
            }
        }
        return context.getString(open ? R.string.connection_open : R.string.connection_secure, ssid);
    }
}
