/*
 * Callback receiving a list of WiFiInfoBean records together with their total download and upload
 * speeds.
 */
package com.zennora.router.manager.activity.callback;

import com.zennora.router.manager.data.bean.WiFiInfoBean;

import java.util.List;

public interface TrafficView {
    void onRangeLoaded(long totalDownloadSpeed, long totalUploadSpeed, List<WiFiInfoBean> wifiInfos);
}
