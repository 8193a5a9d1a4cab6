package com.zennora.router.manager.presenter.contract;

import android.content.Context;

import com.zennora.router.manager.fragment.view.DeviceListView;

/**
 * Start and stop control work for a device list view set through attach.
 */
public interface PresenterLifecycle {
    void start();
    void stop();
    void attach(Context context, DeviceListView view);
}
