/*
 * Callback that receives loaded Wi-Fi information as a WiFiInfoBean.
 */
package com.zennora.router.manager.fragment.callback;

import com.zennora.router.manager.data.bean.WiFiInfoBean;

public interface RefreshView {
    void onWifiInfoLoaded(WiFiInfoBean wiFiInfoBean);
}
