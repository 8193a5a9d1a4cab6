package com.zennora.router.manager;

import android.app.Application;

import com.zennora.utils.ThreadPool;

/**
 * The application: a global context for the helpers, a background executor, and two values kept
 * for the whole run: the time of the last signal boost and the last signal percentage shown.
 */
public class WiFiExpressApplication extends Application {
    private static WiFiExpressApplication instance;

    /**
     * Time in milliseconds of the last signal boost; 0 until one is done.
     */
    private long trafficBytes;
    /**
     * The signal percentage last shown on the home tab.
     */
    private int clientCount;

    public static WiFiExpressApplication getInstance() {
        return instance;
    }

    public static void executeInBackground(Runnable runnable) {
        ThreadPool.execute(runnable);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public long getTrafficBytes() {
        return trafficBytes;
    }

    public void setTrafficBytes(long trafficBytes) {
        this.trafficBytes = trafficBytes;
    }

    public int getClientCount() {
        return clientCount;
    }

    public void setClientCount(int clientCount) {
        this.clientCount = clientCount;
    }
}
