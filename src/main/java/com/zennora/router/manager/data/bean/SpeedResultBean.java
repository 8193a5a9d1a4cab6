/*
 * Carries one test's results between screens as a Serializable object, which AppNavigator puts in
 * an intent extra. The ping, averages and app list start at zero or null until they are set.
 */
package com.zennora.router.manager.data.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The figures of a test: ping in milliseconds, upload and download averages in bits per second,
 * and the apps tested.
 */
public class SpeedResultBean implements Serializable {
    private int ping;
    private long uploadAvg;
    private long downloadAvg;
    /**
     * Declared as ArrayList because List itself is not Serializable. The bean only serializes if
     * its elements are too, which SelectSpeedAppInfo is.
     */
    private ArrayList<SelectSpeedAppInfo> selectSpeedAppInfos;

    public int getPing() {
        return ping;
    }

    public void setPing(int ping) {
        this.ping = ping;
    }

    public long getUploadAvg() {
        return uploadAvg;
    }

    public void setUploadAvg(long uploadAvg) {
        this.uploadAvg = uploadAvg;
    }

    public long getDownloadAvg() {
        return downloadAvg;
    }

    public void setDownloadAvg(long downloadAvg) {
        this.downloadAvg = downloadAvg;
    }

    public ArrayList<SelectSpeedAppInfo> getSelectSpeedAppInfos() {
        return selectSpeedAppInfos;
    }

    public void setSelectSpeedAppInfos(ArrayList<SelectSpeedAppInfo> selectSpeedAppInfos) {
        this.selectSpeedAppInfos = selectSpeedAppInfos;
    }
}
