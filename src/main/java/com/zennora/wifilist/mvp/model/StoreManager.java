package com.zennora.wifilist.mvp.model;

import android.net.wifi.ScanResult;
import android.text.TextUtils;

import com.zennora.wifilist.manager.ConnectManager;
import com.zennora.wifilist.mvp.model.pojo.WifiYouAccessPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * The access points of the last scan, as the list shows them.
 */
public class StoreManager {
    private static final StoreManager INSTANCE = new StoreManager();

    private List<WifiYouAccessPoint> accessPoints = new ArrayList<WifiYouAccessPoint>();

    public static StoreManager getInstance() {
        return INSTANCE;
    }

    public List<WifiYouAccessPoint> getAccessPoints() {
        return accessPoints;
    }

    public void setAccessPoints(List<WifiYouAccessPoint> accessPoints) {
        this.accessPoints = accessPoints;
    }

    /**
     * The scanned access point of the connected network; without one, an access point with no
     * name and no BSSID.
     */
    public WifiYouAccessPoint getCurrentAccessPoint() {
        String connected = ConnectManager.getInstance().getConnectedSsid();
        for (WifiYouAccessPoint accessPoint : accessPoints) {
            if (!TextUtils.isEmpty(connected) && connected.equals(accessPoint.getSsid())) {
                return accessPoint;
            }
        }
        return new WifiYouAccessPoint(new ScanResult());
    }
}
