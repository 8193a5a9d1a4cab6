package com.zennora.netdiscovery;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import com.zennora.netdiscovery.data.HostInfo;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Finds the devices of the Wi-Fi network: the entries of the neighbour table (the kernel's ARP
 * table, or the file that the system property NEIGHBOUR_TABLE_PROPERTY names) that lie in the
 * connection's subnet (DhcpInfo) and answer a reachability check. Every device found is kept, by
 * MAC, as seen before.
 */
public class NetDiscoveryManager {
    public static final String NEIGHBOUR_TABLE_PROPERTY = "netdiscovery.neighbour_table";
    private static final String DEFAULT_NEIGHBOUR_TABLE = "/proc/net/arp";
    private static final String SEEN_KEY = "seen_hosts";
    private static final int REACH_TIMEOUT_MS = 1000;

    public interface ScanListener {
        /** A device answered; the list holds every one found so far. */
        void onHostFound(List<HostInfo> online);

        /** Every device that answered. */
        void onScanFinished(List<HostInfo> online);

        /** No Wi-Fi connection to scan. */
        void onScanError();
    }

    private static final NetDiscoveryManager INSTANCE = new NetDiscoveryManager();

    private Context context;

    public static NetDiscoveryManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    private SharedPreferences store() {
        return context.getSharedPreferences("netdiscovery", Context.MODE_PRIVATE);
    }

    /** Every device found before, each at its last address. */
    public List<HostInfo> getSeenHosts() {
        List<HostInfo> seen = new ArrayList<HostInfo>();
        for (String entry : store().getStringSet(SEEN_KEY, new HashSet<String>())) {
            String[] parts = entry.split(" ");
            seen.add(new HostInfo(parts[1], parts[0]));
        }
        return seen;
    }

    /**
     * Scans on the calling thread, which must not be the main one.
     */
    public void scan(ScanListener listener) {
        DhcpInfo dhcp = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getDhcpInfo();
        
        if (dhcp == null || dhcp.ipAddress == 0) {
            listener.onScanError();
            return;
        }
        int mask = dhcp.netmask != 0 ? dhcp.netmask : 0x00ffffff;
        List<HostInfo> online = new ArrayList<HostInfo>();
        for (HostInfo host : readNeighbours()) {
            int ip = toInt(host.ipAddress);
            if ((ip & mask) == (dhcp.ipAddress & mask) && isReachable(host)) {
                host.gateway = ip == dhcp.gateway;
                online.add(host);
                listener.onHostFound(new ArrayList<HostInfo>(online));
            }
        }
        Map<String, String> entries = new HashMap<String, String>();
        for (HostInfo host : getSeenHosts()) {
            entries.put(host.hardwareAddress, host.hardwareAddress + " " + host.ipAddress);
        }
        for (HostInfo host : online) {
            entries.put(host.hardwareAddress, host.hardwareAddress + " " + host.ipAddress);
        }
        store().edit().putStringSet(SEEN_KEY, new HashSet<String>(entries.values())).apply();
        listener.onScanFinished(online);
    }

    private static boolean isReachable(HostInfo host) {
        try {
            InetAddress address = InetAddress.getByName(host.ipAddress);
            if (!address.isReachable(REACH_TIMEOUT_MS)) {
                return false;
            }
            String name = address.getCanonicalHostName();
            host.hostName = name.equals(host.ipAddress) ? null : name;
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** The complete entries of the table: "IP HW-type Flags HW-address Mask Device". */
    private static List<HostInfo> readNeighbours() {
        List<HostInfo> hosts = new ArrayList<HostInfo>();
        String path = System.getProperty(NEIGHBOUR_TABLE_PROPERTY, DEFAULT_NEIGHBOUR_TABLE);
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            reader.readLine();
            String line;
            while ((line = reader.readLine()) != null) {
                String[] fields = line.trim().split("\\s+");
                if (fields.length >= 4 && !"0x0".equals(fields[2]) && !"00:00:00:00:00:00".equals(fields[3])) {
                    hosts.add(new HostInfo(fields[0], fields[3].toLowerCase()));
                }
            }
        } catch (IOException e) {
            return hosts;
        }
        return hosts;
    }

    /** The address as DhcpInfo holds it: the first octet in the lowest byte. */
    private static int toInt(String ip) {
        String[] octets = ip.split("\\.");
        int value = 0;
        for (int i = 3; i >= 0; i--) {
            value = (value << 8) | (Integer.parseInt(octets[i]) & 0xff);
        }
        return value;
    }
}
