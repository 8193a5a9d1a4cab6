package com.zennora.router.manager.common.util;

import android.content.Context;
import android.net.DhcpInfo;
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

    /**
     * The connected Wi-Fi network's broadcast address: this device's address with every bit
     * outside the DHCP subnet mask set.
     *
     * @throws UnknownHostException when Wi-Fi has no address
     */
    public static InetAddress getBroadcastAddress(Context context) throws IOException {
        byte[] address = getInetAddress(context).getAddress();
        DhcpInfo dhcpInfo = ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getDhcpInfo();
        int netmask = dhcpInfo == null ? 0 : dhcpInfo.netmask;
        for (int i = 0; i < address.length; i++) {
            address[i] |= ~netmask >> 8 * i;
        }
        return InetAddress.getByAddress(address);
    }
}
