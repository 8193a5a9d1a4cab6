/*
 * Measures the device's total network throughput by reading the received and sent byte counters at
 * fixed intervals for a set duration. Each Sample holds the bits moved in the last interval and
 * the mean of the earlier samples, and goes to the listener. onFinish gets the last sample, or
 * null if there was none. stopSampling ends the loop early by setting the duration to zero.
 */
package com.zennora.speedtest;

import android.net.TrafficStats;

import java.util.ArrayList;
import java.util.List;

public class TrafficSampler extends Thread {
    //统计间隔，每次统计所隔间的时间
    private long intervalMs;
    /**
     * Volatile because stopSampling writes it from another thread while the loop condition reads
     * it.
     */
    private volatile long durationMs;
    private long lastRxBytes;
    private long lastTxBytes;

    private List<Sample> samples = new ArrayList<>();
    private SamplerListener listener;

    public TrafficSampler(long durationMs, long intervalMs) {
        this.intervalMs = intervalMs;
        this.durationMs = durationMs;
    }

    /**
     * An unsupported counter reads as 0. A thrown exception repeats the last reading, so the next
     * delta is zero.
     */
    private long readRxBytes() {
        long rxByte = 0;
        try {
            rxByte = TrafficStats.getTotalRxBytes();
            if (rxByte == TrafficStats.UNSUPPORTED) {
                rxByte = 0;
            }
        } catch (Exception e) {
            rxByte = lastRxBytes;
        }

        return rxByte;
    }

    public void setListener(SamplerListener listener) {
        this.listener = listener;
    }

    private long readTxBytes() {
        // Unlike readRxBytes, an unsupported counter repeats lastTxBytes here, which gives a zero
        // delta.
        return TrafficStats.getTotalTxBytes() == TrafficStats.UNSUPPORTED ? lastTxBytes : TrafficStats.getTotalTxBytes();
    }

    public void stopSampling() {
        // With the duration at zero, the loop condition is false at its next check, so the run
        // ends after the current sleep and sample.
        this.durationMs = 0;
    }

    @Override
    public void run() {
        super.run();
        Thread.currentThread().setName("Sampler Thread");
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

        //上次读取的接收总字节数
        lastRxBytes = readRxBytes();
        //上次读取的发送总字节数，减后即为增量字节数信息
        lastTxBytes = readTxBytes();

        long startTime = System.currentTimeMillis();

        if (listener != null) {
            listener.onStart();
        }
        while (System.currentTimeMillis() < durationMs + startTime) {
            try {
                // Interrupts are ignored, so an interrupted sleep only makes that interval
                // shorter.
                Thread.sleep(intervalMs);
            } catch (InterruptedException e) {
            }

            if (listener != null) {
                // Samples are built only when a listener is set, so with no listener the loop just
                // sleeps.
                Sample sample = new Sample();

                long currRxBytes = readRxBytes();
                long currTxBytes = readTxBytes();

                //当前的字节数减去上次的字节数得到增量，再乘以8转换成bit。
                sample.rxBps = currRxBytes - lastRxBytes;
                // The value is bits per interval, not bits per second. For example, 125000 bytes
                // in one interval gives 1000000, which is bits per second only when intervalMs is
                // 1000.
                sample.rxBps *= 8;
                lastRxBytes = currRxBytes;

                sample.txBps = currTxBytes - lastTxBytes;
                sample.txBps *= 8;
                lastTxBytes = currTxBytes;

                //之前各次统计的平均流量
                int size = samples.size();
                long rxTotalBps = 0;
                long txTotalBps = 0;
                for (Sample s : samples) {
                    rxTotalBps += s.rxBps;
                    txTotalBps += s.txBps;
                }
                // The first sample has no earlier samples, so its averages stay 0, and the current
                // sample never counts in its own average. For example, earlier rx values of 800
                // and 1200 give an avgRxBps of 1000.
                if (size != 0) {
                    sample.avgRxBps = rxTotalBps / size;
                    sample.avgTxBps = txTotalBps / size;
                }

                samples.add(sample);
                listener.onSample(sample);
            }
        }

        if (listener != null) {
            if (samples.size() > 0) {
                listener.onFinish(samples.get(samples.size() - 1));
            } else {
                listener.onFinish(null);
            }
        }
        samples.clear();
    }

    public static class Sample {
        public long rxBps;
        public long txBps;
        public long avgRxBps;
        public long avgTxBps;
    }

    public interface SamplerListener {
        void onStart();

        void onSample(Sample currSample);

        void onFinish(Sample finalSample);
    }
}
