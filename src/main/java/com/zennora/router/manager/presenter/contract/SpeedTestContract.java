/*
 * Drives a speed test screen: initial loading, runner and download measurements, stopping them,
 * and the app list.
 */
package com.zennora.router.manager.presenter.contract;

import com.zennora.router.manager.data.bean.SelectSpeedAppInfo;

import java.util.ArrayList;

public interface SpeedTestContract {
    void startRunner();

    void startDownload();

    void stop();

    void load();

    ArrayList<SelectSpeedAppInfo> getAppList();
}
