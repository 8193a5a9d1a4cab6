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
    private long lastEnhanceTime;
    /**
     * The signal percentage last shown on the home tab.
     */
    private int signalStrength;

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

    public long getLastEnhanceTime() {
        return lastEnhanceTime;
    }

    public void setLastEnhanceTime(long lastEnhanceTime) {
        this.lastEnhanceTime = lastEnhanceTime;
    }

    public int getSignalStrength() {
        return signalStrength;
    }

    public void setSignalStrength(int signalStrength) {
        this.signalStrength = signalStrength;
    }
}
