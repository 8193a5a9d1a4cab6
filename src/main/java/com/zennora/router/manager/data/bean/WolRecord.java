/*
 * Keeps a wake-on-LAN target as three strings that never change. The port stays text, so it must
 * be parsed to a number before WakeOnLanManager.send can use it.
 */
package com.zennora.router.manager.data.bean;

/**
 * A saved wake-on-LAN target: its MAC, host and port.
 */
public class WolRecord {
    private final String mac;
    private final String host;
    private final String port;

    public WolRecord(String mac, String host, String port) {
        this.mac = mac;
        this.host = host;
        this.port = port;
    }

    public String getMac() {
        return mac;
    }

    public String getHost() {
        return host;
    }

    public String getPort() {
        return port;
    }
}
