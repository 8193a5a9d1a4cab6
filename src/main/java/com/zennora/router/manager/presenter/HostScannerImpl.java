/*
 * Drives a LAN scan through NetDiscoveryManager and reports it to up to two views at once: the
 * home tab's, set by init, and the device tab's, set by attach. startScan tells the views on the
 * calling thread that a scan begins, then runs the scan on a background thread. The scan's
 * listener callbacks pass the online hosts, plus the hosts seen before, to whichever views are
 * still set. stop, destroy and detach all clear both views, so a later callback has nothing to
 * notify.
 */
package com.zennora.router.manager.presenter;

import android.content.Context;

import com.zennora.netdiscovery.NetDiscoveryManager;
import com.zennora.netdiscovery.data.HostInfo;
import com.zennora.router.manager.WiFiExpressApplication;
import com.zennora.router.manager.fragment.view.DeviceListView;
import com.zennora.router.manager.presenter.contract.PresenterLifecycle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Runs the LAN discovery (NetDiscoveryManager) for the home tab (init/start/destroy) and the device
 * tab (attach/startScan/detach). Results reach the views off the main thread; the start of a scan
 * is told on the caller's thread.
 */
public class HostScannerImpl implements PresenterLifecycle {
    private com.zennora.router.manager.fragment.callback.DeviceListView homeView;
    private DeviceListView tabView;
    /**
     * Counts the scans started on this presenter; from the second scan on, the device tab shows a
     * rescan toast.
     */
    private int scans;

    @Override
    public void init(Context context, com.zennora.router.manager.fragment.callback.DeviceListView view) {
        homeView = view;
    }

    @Override
    public void attach(Context context, DeviceListView view) {
        tabView = view;
    }

    @Override
    public void start() {
        startScan();
    }

    @Override
    public void stop() {
        homeView = null;
        tabView = null;
    }

    @Override
    public void destroy() {
        stop();
    }

    @Override
    public void detach() {
        stop();
    }

    @Override
    public void startScan() {
        if (homeView != null) {
            homeView.resetConnectCount();
            homeView.onScanStarted();
        }
        if (tabView != null) {
            tabView.resetDeviceCount();
            if (scans > 0) {
                tabView.showRescanToast();
            }
        }
        scans++;
        // Read once, before the scan begins; every callback of this scan copies and compares
        // against this same list.
        final List<HostInfo> seenBefore = NetDiscoveryManager.getInstance().getSeenHosts();
        WiFiExpressApplication.executeInBackground(new Runnable() {
            @Override
            public void run() {
                NetDiscoveryManager.getInstance().scan(new NetDiscoveryManager.ScanListener() {
                    @Override
                    public void onHostFound(List<HostInfo> online) {
                        // Each view field is read once into a local, so a concurrent stop cannot
                        // null it between the null check and the call.
                        com.zennora.router.manager.fragment.callback.DeviceListView home = homeView;
                        DeviceListView tab = tabView;
                        if (home != null) {
                            // Each view gets its own copy of seenBefore, so a view that changes
                            // its list does not change the other view's list or the list
                            // hasNewDevice checks.
                            home.onHostsUpdated(online, new ArrayList<HostInfo>(seenBefore));
                        }
                        if (tab != null) {
                            tab.onDevicesUpdated(online, new ArrayList<HostInfo>(seenBefore));
                        }
                    }

                    @Override
                    public void onScanFinished(List<HostInfo> online) {
                        com.zennora.router.manager.fragment.callback.DeviceListView home = homeView;
                        DeviceListView tab = tabView;
                        if (home != null) {
                            home.onHostsFound(online, new ArrayList<HostInfo>(seenBefore));
                        }
                        if (tab != null) {
                            tab.onScanFinished(online, new ArrayList<HostInfo>(seenBefore));
                            // Requires a non-empty history, because on a first scan with nothing
                            // seen before every host would count as new.
                            if (!seenBefore.isEmpty() && hasNewDevice(online, seenBefore)) {
                                tab.showDiscoverSnackbar();
                            }
                        }
                    }

                    @Override
                    public void onScanError() {
                        com.zennora.router.manager.fragment.callback.DeviceListView home = homeView;
                        DeviceListView tab = tabView;
                        if (home != null) {
                            home.onScanError();
                        }
                        if (tab != null) {
                            // On error the device tab gets a finished call with an empty online
                            // list, while the home tab gets its own error callback.
                            tab.onScanFinished(new ArrayList<HostInfo>(), new ArrayList<HostInfo>(seenBefore));
                        }
                    }
                });
            }
        });
    }

    /**
     * True as soon as an online host's hardware address is not among the earlier hosts' addresses;
     * e.g. seenBefore A, B and online A, C gives true at C. A HashSet makes each lookup constant
     * time.
     */
    private static boolean hasNewDevice(List<HostInfo> online, List<HostInfo> seenBefore) {
        Set<String> known = new HashSet<String>();
        for (HostInfo host : seenBefore) {
            known.add(host.hardwareAddress);
        }
        for (HostInfo host : online) {
            if (!known.contains(host.hardwareAddress)) {
                return true;
            }
        }
        return false;
    }
}
