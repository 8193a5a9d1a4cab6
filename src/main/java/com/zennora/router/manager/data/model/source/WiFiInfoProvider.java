package com.zennora.router.manager.data.model.source;

import com.zennora.router.manager.data.bean.WiFiInfoBean;

import java.util.List;

/**
 * Supplies scanned networks, the current network and its network id.
 */
public interface WiFiInfoProvider {
    List<WiFiInfoBean> getWifiList();

    WiFiInfoBean getCurrentWifi();

    int getNetworkId();
}
