package com.zennora.router.manager.presenter.contract;

import com.zennora.router.manager.activity.callback.AddressView;
import com.zennora.router.manager.common.manager.DeviceInfo;
import com.zennora.router.manager.databinding.DialogPingSettingBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The ping screen's actions: keeping the host history, turning output lines into rows, making
 * ping tasks, and loading, saving and resetting the ping settings.
 */
public interface DeviceListContract {
    void attachView(AddressView view);

    void saveHistory(List<String> addresses);

    ArrayList<String> getHistory();

    void handlePingOutput(String address, String line);

    void loadSettings(DialogPingSettingBinding item);

    DeviceInfo createPingTask(String url);

    void saveSettings(final DialogPingSettingBinding item);

    void resetSettings(DialogPingSettingBinding item);

}
