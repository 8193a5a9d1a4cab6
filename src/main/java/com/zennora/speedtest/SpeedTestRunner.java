/*
 * Runs one speed test: a Downloader creates traffic and a TrafficSampler measures it, both using
 * the same DownloadConfig. start refuses to run while a test is active, wraps the caller's
 * listener to pass samples on, and clears the running flag when the sampler finishes. stop asks
 * both threads to end early.
 */
package com.zennora.speedtest;

import com.zennora.speedtest.config.DownloadConfig;

public class SpeedTestRunner {
    private volatile boolean running = false;
    private Downloader downloader;
    private TrafficSampler sampler;
    private DownloadConfig config;

    private TrafficSampler.SamplerListener listener;

    public SpeedTestRunner() {
    }

    public boolean start() {
        if (this.running) {
            return false;
        }

        // The flag is set before the threads start, so a second start call returns false. Only the
        // sampler's onFinish resets it.
        this.running = true;

        // This class has no setter for config, so the default is created on the first start and
        // reused after that.
        if (config == null) {
            config = DownloadConfig.createDefault();
        }
        downloader = new Downloader(config);
        sampler = new TrafficSampler(config.getDurationMs(), config.getIntervalMs());

        sampler.setListener(new TrafficSampler.SamplerListener() {
            @Override
            public void onStart() {
                if (listener != null) {
                    listener.onStart();
                }
            }

            @Override
            public void onSample(TrafficSampler.Sample sample) {
                if (listener != null) {
                    listener.onSample(sample);
                }
            }

            @Override
            public void onFinish(TrafficSampler.Sample lastSample) {
                if (listener != null) {
                    listener.onFinish(lastSample);
                }
                running = false;
            }
        });

        downloader.start();
        sampler.start();

        return true;
    }

    public void stop() {
        if (sampler != null) {
            sampler.stopSampling();
        }
        if (downloader != null) {
            downloader.stopDownload();
        }
    }

    public void setListener(TrafficSampler.SamplerListener listener) {
        this.listener = listener;
    }
}
