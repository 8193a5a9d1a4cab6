package com.zennora.wifilist.mvp.base.presenter;

import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * The module's presenters: each reaches the device through the application context.
 */
public abstract class BasePresenter {
    protected final Context context;

    protected BasePresenter(Context context) {
        this.context = context.getApplicationContext();
    }

    protected WifiManager wifiManager() {
        return (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    /** The Wi-Fi-disabled view's button. */
    public void turnOnWifi() {
        wifiManager().setWifiEnabled(true);
    }
}
