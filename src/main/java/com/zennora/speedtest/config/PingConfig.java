/*
 * Holds the interval, duration and host settings of a ping test. createDefault fills them with
 * one-second intervals, a ten-second duration and five hosts.
 */
package com.zennora.speedtest.config;

import java.util.Arrays;
import java.util.List;

public class PingConfig {
    private long intervalMs;
    private long durationMs;
    /**
     * Only setters exist for hosts and intervalMs, so durationMs is the only setting that can be
     * read back.
     */
    private List<String> hosts;

    public void setHosts(List<String> hosts) {
        this.hosts = hosts;
    }

    public static PingConfig createDefault() {
        PingConfig pingConfig = new PingConfig();
        pingConfig.setIntervalMs(1000);
        pingConfig.setDurationMs(10000);
        pingConfig.setHosts(Arrays.asList("http://speedtest.tele2.net/10GB.zip",
                "http://www.bing.com", "http://stackoverflow.com", "https://www.facebook.com",
                "https://www.google.com"));
        return pingConfig;
    }

    public void setDurationMs(long durationMs) {
        this.durationMs = durationMs;
    }

    public long getDurationMs() {
        return durationMs;
    }

    public void setIntervalMs(long intervalMs) {
        this.intervalMs = intervalMs;
    }
}
