/*
 * Loads the scan into the home page's list and status header, and reloads on every broadcast that
 * WifiStateManager passes on. loadAccessPoints keeps one access point per name, matches each to
 * saved networks, sorts them, stores them in StoreManager and then hands the same list to the
 * adapter and the status header, which reads StoreManager. start must pair with stop, which
 * removes the listener.
 */
package com.zennora.wifilist.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.text.TextUtils;

import com.zennora.wifilist.adapter.AccessPointAdapter;
import com.zennora.wifilist.manager.ConnectManager;
import com.zennora.wifilist.manager.WifiStateManager;
import com.zennora.wifilist.mvp.base.presenter.BasePresenter;
import com.zennora.wifilist.mvp.model.StoreManager;
import com.zennora.wifilist.mvp.model.pojo.SavedAccessPointInfo;
import com.zennora.wifilist.mvp.model.pojo.WifiYouAccessPoint;
import com.zennora.wifilist.mvp.view.HomePageLinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The home page: the access points of the scan, one per name at its strongest, strongest first,
 * each with its status, over the status header. Every Wi-Fi broadcast reloads them.
 */
public class HomePagePresenter extends BasePresenter implements WifiStateManager.WifiStateListener {
    private final HomePageLinearLayout view;
    private final AccessPointAdapter adapter;
    private final ApStatusPresenter statusPresenter;

    public HomePagePresenter(Context context, HomePageLinearLayout view, AccessPointAdapter adapter) {
        super(context);
        this.view = view;
        this.adapter = adapter;
        this.statusPresenter = new ApStatusPresenter(context, view.getApStatusFrameLayout());
        view.setPresenter(this);
    }

    public void start() {
        // Listening starts before refresh so the connectivity result that refresh posts later
        // reaches this page; refresh runs before the first load so the header reads the current
        // connection.
        WifiStateManager.getInstance().addListener(this);
        ConnectManager.getInstance().refresh(context);
        loadAccessPoints();
        refreshData();
    }

    public void stop() {
        WifiStateManager.getInstance().removeListener(this);
    }

    /** A new scan; the list shows refreshing until its results arrive. */
    public void refreshData() {
        view.showRefreshing();
        // A scan that did not start sends no results broadcast, so the cached results are loaded
        // now, which also hides the refreshing state.
        if (!wifiManager().startScan()) {
            loadAccessPoints();
        }
    }

    @Override
    public void onWifiStateChanged(Intent intent) {
        loadAccessPoints();
    }

    private void loadAccessPoints() {
        Map<String, WifiYouAccessPoint> bySsid = new LinkedHashMap<String, WifiYouAccessPoint>();
        // With Wi-Fi off the list is empty rather than showing old results.
        List<ScanResult> results = wifiManager().isWifiEnabled() ? wifiManager().getScanResults() : null;
        if (results != null) {
            for (ScanResult result : results) {
                WifiYouAccessPoint known = bySsid.get(result.SSID);
                // Networks with no name are dropped, and for a repeated name the stronger level
                // wins. Example: "Cafe" at -70 and then at -55 keeps the -55 result.
                if (!TextUtils.isEmpty(result.SSID) && (known == null || known.getScanResult().level < result.level)) {
                    bySsid.put(result.SSID, new WifiYouAccessPoint(result));
                }
            }
        }
        List<WifiConfiguration> configured = wifiManager().getConfiguredNetworks();
        List<WifiYouAccessPoint> accessPoints = new ArrayList<WifiYouAccessPoint>(bySsid.values());
        for (WifiYouAccessPoint accessPoint : accessPoints) {
            if (configured != null) {
                for (WifiConfiguration configuration : configured) {
                    // Configured SSIDs carry quotes, so "Cafe" matches a configuration whose SSID
                    // is the quoted name; every matching configuration is added.
                    if (("\"" + accessPoint.getSsid() + "\"").equals(configuration.SSID)) {
                        accessPoint.setWifiConfiguration(configuration);
                        accessPoint.addSavedInfo(new SavedAccessPointInfo(String.valueOf(configuration.networkId), configuration.preSharedKey));
                    }
                }
            }
            // Status is worked out once the saved configurations are attached.
            accessPoint.refreshStatus();
        }
        Collections.sort(accessPoints);
        // Stored before the header update, which reads StoreManager to decide between scanning and
        // free networks.
        StoreManager.getInstance().setAccessPoints(accessPoints);
        adapter.setAccessPoints(accessPoints);
        view.hideRefreshing();
        view.updateHeader();
        statusPresenter.update();
    }
}
