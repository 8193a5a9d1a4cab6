package com.zennora.router.manager.presenter;

/**
 * The device tab's scanner: the same discovery as the home tab's.
 */
public class DeviceListPresenter extends HostScannerImpl {
}
