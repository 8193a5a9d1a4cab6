/*
 * Callback contract that hands an implementer a WifiDetail through onInfoUpdated.
 */
package com.zennora.router.manager.activity.callback;

import com.zennora.router.manager.data.bean.WifiDetail;

/**
 * Wifi相关信息监听
 */
public interface InfoListener {
    void onInfoUpdated(WifiDetail wifiDetail);

}
