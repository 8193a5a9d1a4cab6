/*
 * Holds the settings of a download speed test: the sampling interval, the total duration and the
 * URLs that Downloader rotates through.
 */
package com.zennora.speedtest.config;

import java.util.Arrays;
import java.util.List;

public class DownloadConfig {
    private long intervalMs;
    private long durationMs;
    private List<String> hosts;

    public long getIntervalMs() {
        return intervalMs;
    }

    public void setIntervalMs(long intervalMs) {
        this.intervalMs = intervalMs;
    }

    public List<String> getHosts() {
        return hosts;
    }

    public void setHosts(List<String> hosts) {
        this.hosts = hosts;
    }

    public long getDurationMs() {
        return durationMs;
    }

    public void setDurationMs(long durationMs) {
        this.durationMs = durationMs;
    }

    /**
     * By default a sample is taken every 1000 ms for 10000 ms, which gives about ten samples.
     * Three download URLs are set, so a failing host is replaced by the next one. Arrays.asList
     * gives a fixed-size list.
     */
    public static DownloadConfig createDefault() {
        DownloadConfig downloadConfig = new DownloadConfig();
        downloadConfig.setIntervalMs(1000);
        downloadConfig.setDurationMs(10000);
        downloadConfig.setHosts(Arrays.asList("http://storage.googleapis.com/osspeedtest/data.zip",
                "http://d11qof99tjkti7.cloudfront.net/data.zip",
                "http://opensignalspeedtest.mdc.akamaized.net/data.zip"
        ));
        return downloadConfig;
    }
}
