/*
 * Creates download traffic for a fixed time by fetching URLs from a DownloadConfig and throwing
 * the bytes away. run records the start time and calls downloadForDuration. That method cycles
 * through the host list and reads each response until it ends, the time runs out or stopDownload
 * clears the running flag.
 */
package com.zennora.speedtest;

import com.zennora.speedtest.config.DownloadConfig;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

public class Downloader extends Thread {
    /**
     * Volatile so that a stopDownload call from another thread is seen by the read loop.
     */
    private volatile boolean running = true;
    private DownloadConfig config;

    public Downloader(DownloadConfig config) {
        this.config = config;
    }

    public void stopDownload() {
        running = false;
    }

    private void downloadForDuration(List<String> downloadHosts, long startTime, long durationMs) {
        int connectionTried = 0;

        //最多尝试10次连接，轮流使用各个地址
        while (connectionTried < 10) {
            try {
                // The modulo rotates the hosts: with three hosts, attempts 0 to 9 use hosts 0, 1,
                // 2, 0, 1, 2 and so on.
                URL url = new URL(downloadHosts.get(connectionTried % downloadHosts.size()));
                URLConnection urlConnection = url.openConnection();
                urlConnection.setUseCaches(false);
                urlConnection.setReadTimeout(1000);
                urlConnection.setConnectTimeout(1000);

                urlConnection.connect();
                InputStream inputStream = urlConnection.getInputStream();
                byte[] buffer = new byte[1024];
                try {
                    // The loop body is empty because the bytes are read only to create traffic.
                    // The loop stops at end of stream, on a stop request or at the deadline.
                    while (inputStream.read(buffer) != -1 && running &&
                            startTime + durationMs > System.currentTimeMillis()) {
                    }
                } finally {
                    inputStream.close();
                }

                //判断使用时间是否超过规定
                if (startTime + durationMs < System.currentTimeMillis() || !running) {
                    break;
                }
            } catch (Throwable e) {
                //ignore
            }
            connectionTried++;
        }
    }

    @Override
    public void run() {
        super.run();
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

        long startTime = System.currentTimeMillis();
        long durationMs = config.getDurationMs();
        //通过3个方式去访问服务器，实现了一个服务器出现问题的自动切换机制
        List<String> downloadHosts = config.getHosts();

        downloadForDuration(downloadHosts, startTime, durationMs);
    }
}
