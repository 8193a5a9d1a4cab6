package com.zennora.router.manager.data.bean;

/**
 * A saved wake-on-LAN target: three strings, in the order they were added.
 */
public class WolRecord {
    private final String name;
    private final String mac;
    private final String ip;

    public WolRecord(String name, String mac, String ip) {
        this.name = name;
        this.mac = mac;
        this.ip = ip;
    }

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }

    public String getIp() {
        return ip;
    }
}
