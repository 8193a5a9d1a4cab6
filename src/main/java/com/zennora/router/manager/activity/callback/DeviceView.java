/*
 * View contract fed ClientDevice entries one at a time and told when loading completes. It also
 * receives TrafficSampler.Sample states with a turbo flag, in separate show and update forms.
 */
package com.zennora.router.manager.activity.callback;

import com.zennora.speedtest.ping.ClientDevice;
import com.zennora.speedtest.TrafficSampler;

public interface DeviceView {
    void showDevice(ClientDevice device);
    void onLoadComplete();
    void refresh();
    void showDeviceState(TrafficSampler.Sample state, boolean turbo);
    void updateDeviceState(TrafficSampler.Sample state, boolean turbo);
}
