/*
 * Callback receiving a list of WiFiInfoBean records together with a from and a to timestamp.
 */
package com.zennora.router.manager.activity.callback;

import com.zennora.router.manager.data.bean.WiFiInfoBean;

import java.util.List;

public interface TrafficView {
    void onRangeLoaded(long fromTimestamp, long toTimestamp, List<WiFiInfoBean> wifiInfos);
}
