package com.zennora.netdiscovery.data;

/**
 * A device of the local network, known by its hardware (MAC) address.
 */
public class HostInfo {
    public String ipAddress;
    public String hardwareAddress;
    /** The name that reverse lookup gives, or null. */
    public String hostName;
    /** Whether it is the network's gateway (the router). */
    public boolean gateway;

    public HostInfo(String ipAddress, String hardwareAddress) {
        this.ipAddress = ipAddress;
        this.hardwareAddress = hardwareAddress;
    }
}
