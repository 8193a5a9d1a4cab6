/*
 * The speed test's view: fed each ping result (null when pinging ends), then the download's and
 * the upload's TrafficSampler.Sample states with a finish flag, and told when loading completes.
 */
package com.zennora.router.manager.activity.callback;

import com.zennora.speedtest.ping.ClientDevice;
import com.zennora.speedtest.TrafficSampler;

public interface DeviceView {
    void showPing(ClientDevice device);
    void onLoadComplete();
    void refresh();
    void showDownload(TrafficSampler.Sample sample, boolean finish);
    void showUpload(TrafficSampler.Sample sample, boolean finish);
}
