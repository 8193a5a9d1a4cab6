/*
 * Callbacks a host scanner uses to report a count reset, scan start, found or updated client and
 * bot host lists, and errors.
 */
package com.zennora.router.manager.fragment.callback;

import com.zennora.netdiscovery.data.HostInfo;

import java.util.List;

/**
 * 设备列表扫描结果回调
 */
public interface DeviceListView {
    void resetConnectCount();

    void onHostsFound(List<HostInfo> clientList, List<HostInfo> botList);

    void onScanStarted();

    void onHostsUpdated(List<HostInfo> clientList, List<HostInfo> botList);

    void onScanError();
}
