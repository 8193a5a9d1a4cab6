package com.zennora.router.manager.presenter.contract;

import android.content.Context;

import com.zennora.router.manager.fragment.view.DeviceListView;

/**
 * Start and stop control work for a device list view set through attach (the device tab: attach,
 * startScan, detach) or init (the home tab: init, start, destroy).
 */
public interface PresenterLifecycle {
    void start();
    void stop();
    void attach(Context context, DeviceListView view);
    void init(Context context, com.zennora.router.manager.fragment.callback.DeviceListView view);
    void startScan();
    void detach();
    void destroy();
}
