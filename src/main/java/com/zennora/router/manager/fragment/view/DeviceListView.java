package com.zennora.router.manager.fragment.view;

import com.zennora.netdiscovery.data.HostInfo;

import java.util.List;

/**
 * The device tab's side of the LAN scan (the home tab's is fragment.callback.DeviceListView). The
 * lists may arrive off the main thread; seenBefore is every device found by earlier scans.
 */
public interface DeviceListView {
    void resetDeviceCount();

    void onScanFinished(List<HostInfo> online, List<HostInfo> seenBefore);

    void onDevicesUpdated(List<HostInfo> online, List<HostInfo> seenBefore);

    void showDiscoverSnackbar();

    void showRescanToast();
}
