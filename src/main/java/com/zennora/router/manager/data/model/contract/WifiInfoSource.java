package com.zennora.router.manager.data.model.contract;

import com.zennora.router.manager.data.bean.WiFiInfoBean;

import java.util.List;

/**
 * Supplies the networks with their traffic, the current network and its signal level.
 */
public interface WifiInfoSource {
    List<WiFiInfoBean> getWifiInfoList();

    WiFiInfoBean getConnectionInfo();

    int getSignal();
}
