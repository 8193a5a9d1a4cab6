package com.zennora.router.manager.data.bean;

import java.io.Serializable;

/**
 * An app whose server is pinged: its icon, name and server host, and the measured ping with its
 * status (1 awesome, 2 good, 3 poor).
 */
public class SelectSpeedAppInfo implements Serializable {
    private final int appIcon;
    private final String appName;
    private final String pingUrl;
    private int pingTime;
    private int speedStatus;

    public SelectSpeedAppInfo(int appIcon, String appName, String pingUrl) {
        this.appIcon = appIcon;
        this.appName = appName;
        this.pingUrl = pingUrl;
    }

    /**
     * The app's icon, a drawable resource.
     */
    public int getAppIcon() {
        return appIcon;
    }

    public String getAppName() {
        return appName;
    }

    public String getPingUrl() {
        return pingUrl;
    }

    public int getPingTime() {
        return pingTime;
    }

    public void setPingTime(int pingTime) {
        this.pingTime = pingTime;
    }

    public int getSpeedStatus() {
        return speedStatus;
    }

    public void setSpeedStatus(int speedStatus) {
        this.speedStatus = speedStatus;
    }
}
