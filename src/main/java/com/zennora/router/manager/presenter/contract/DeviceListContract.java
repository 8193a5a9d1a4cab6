package com.zennora.router.manager.presenter.contract;

import com.zennora.router.manager.activity.view.AddressView;
import com.zennora.router.manager.common.manager.DeviceInfo;
import com.zennora.router.manager.databinding.DeviceItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Device list actions: keeping addresses, naming, selecting, looking up, allowing and blocking
 * devices.
 */
public interface DeviceListContract {
    void attachView(AddressView view);

    void setAddresses(List<String> addresses);

    ArrayList<String> getAddresses();

    void saveName(String name, String address);

    void selectDevice(DeviceItem item);

    DeviceInfo getDeviceInfo(String url);

    void allowDevice(final DeviceItem item);

    void blockDevice(DeviceItem item);

}
