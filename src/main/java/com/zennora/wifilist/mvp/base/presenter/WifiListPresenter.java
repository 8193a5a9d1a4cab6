package com.zennora.wifilist.mvp.base.presenter;

import android.os.Handler;
import android.os.Looper;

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

    /**
     * Scans now and then every SCAN_INTERVAL_MS until stopRefresh: the results reach the home
     * page through the scan broadcast.
     */
    public void startRefresh() {
        handler.removeCallbacks(scan);
        scan.run();
    }

    public void stopRefresh() {
        handler.removeCallbacks(scan);
    }

    private static final long SCAN_INTERVAL_MS = 15000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            wifiManager().startScan();
            handler.postDelayed(this, SCAN_INTERVAL_MS);
        }
    };
}
