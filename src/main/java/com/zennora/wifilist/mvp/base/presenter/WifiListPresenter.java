package com.zennora.wifilist.mvp.base.presenter;

import com.zennora.router.manager.WiFiExpressApplication;
import com.zennora.network.util.NetworkUtils;
import com.zennora.wifilist.mvp.base.view.BaseTabFrameLayout;

/**
 * Drives the list screen's frame from the Wi-Fi, network and mobile-data states.
 */
public class WifiListPresenter extends BasePresenter {
    private BaseTabFrameLayout view;

    public WifiListPresenter() {
        super(WiFiExpressApplication.getInstance());
    }

    public void attachView(BaseTabFrameLayout view) {
        this.view = view;
        view.setPresenter(this);
    }

    public void setNetworkAvailable(boolean available) {
        view.setWifiConnected(available && NetworkUtils.isWifiConnected(context));
    }

    public void setWifiEnabled(boolean enabled) {
        if (enabled) {
            view.showWifiList();
            startRefresh();
        } else {
            view.showWifiDisabled();
        }
        view.setWifiConnected(enabled && NetworkUtils.isWifiConnected(context));
    }

    public void setMobileDataEnabled(boolean enabled) {
        view.setMobileDataEnabled(enabled);
    }

    /** A new scan: its results reach the home page through the scan broadcast. */
    public void startRefresh() {
        wifiManager().startScan();
    }

    /** A scan that has started cannot be called back; its results are still shown when they come. */
    public void stopRefresh() {
    }
}
