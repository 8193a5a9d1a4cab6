package com.zennora.router.manager.common.util;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Addresses of this device.
 */
public final class IpUtils {
    private IpUtils() {
    }

    /**
     * This device's address on the connected Wi-Fi network.
     *
     * @throws UnknownHostException when Wi-Fi has no address
     */
    public static InetAddress getInetAddress(Context context) throws IOException {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int ip = wifiManager.getConnectionInfo() == null ? 0 : wifiManager.getConnectionInfo().getIpAddress();
        if (ip == 0) {
            throw new UnknownHostException("Wi-Fi has no address");
        }
        // The int holds the address's first byte in its lowest bits.
        return InetAddress.getByAddress(new byte[]{(byte) ip, (byte) (ip >> 8), (byte) (ip >> 16), (byte) (ip >> 24)});
    }
}
