/*
 * Runs the speed test screen's measurements and forwards their results to a DeviceView. load
 * refreshes the view and starts pings: one PingTask with no host set reports devices through
 * showPing, and one task per speed test app stores that app's ping time. startRunner reports
 * runner samples through showDownload and ends with onLoadComplete. startDownload starts a
 * Downloader with its default config plus a TrafficSampler whose samples go to showUpload. stop
 * halts whichever of the runner, downloader and sampler were created.
 */
package com.zennora.router.manager.presenter;

import com.zennora.router.manager.activity.callback.DeviceView;
import com.zennora.router.manager.common.util.AppUtils;
import com.zennora.router.manager.data.bean.SelectSpeedAppInfo;
import com.zennora.router.manager.presenter.contract.SpeedTestContract;
import com.zennora.speedtest.Downloader;
import com.zennora.speedtest.SpeedTestRunner;
import com.zennora.speedtest.TrafficSampler;
import com.zennora.speedtest.config.DownloadConfig;
import com.zennora.speedtest.ping.ClientDevice;
import com.zennora.speedtest.ping.PingListener;
import com.zennora.speedtest.ping.PingTask;

import java.util.ArrayList;

@SuppressWarnings("FieldCanBeLocal")
public class SpeedTestPresenter implements SpeedTestContract {

    private DeviceView view;
    private SpeedTestRunner runner;
    private Downloader downloader;
    private TrafficSampler sampler;
    private ArrayList<SelectSpeedAppInfo> appList;

    public SpeedTestPresenter(DeviceView view) {
        this.view = view;
    }


    @Override
    public void load() {
        view.refresh();
        pingHosts();
    }

    @Override
    public ArrayList<SelectSpeedAppInfo> getAppList() {
        // Null until load or pingHosts has run; after that, the list whose entries receive ping
        // times as each app's ping reports.
        return appList;
    }

    @Override
    public void startRunner() {
        runner = new SpeedTestRunner();
        runner.setListener(new TrafficSampler.SamplerListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSample(TrafficSampler.Sample sample) {
                // Intermediate samples pass false; only the final sample passes true, followed by
                // onLoadComplete.
                view.showDownload(sample, false);
            }

            @Override
            public void onFinish(TrafficSampler.Sample sample) {
                view.showDownload(sample, true);
                view.onLoadComplete();
            }
        });
        runner.start();
    }

    @Override
    public void startDownload() {
        downloader = new Downloader(DownloadConfig.createDefault());
        sampler = new TrafficSampler(10000, 1000);
        sampler.setListener(new TrafficSampler.SamplerListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSample(TrafficSampler.Sample sample) {
                view.showUpload(sample, false);
            }

            @Override
            public void onFinish(TrafficSampler.Sample sample) {
                view.showUpload(sample, true);
            }
        });
        downloader.start();
        sampler.start();
    }

    public void pingHosts() {
        PingTask pingTask = new PingTask();
        pingTask.setListener(new PingListener() {
            @Override
            public void onResult(ClientDevice device) {
                view.showPing(device);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {
                // A null device marks the end of the host ping for the view.
                view.showPing(null);
            }
        });
        pingTask.start();
        pingAppUrls();
    }

    private void pingAppUrls() {
        // Replaced on every call, so pings from an earlier call update entries that getAppList no
        // longer returns.
        appList = AppUtils.getSpeedTestApps();
        for (final SelectSpeedAppInfo app : appList) {
            PingTask pingTask = new PingTask();
            pingTask.setHost(app.getPingUrl());
            pingTask.setListener(new PingListener() {
                @Override
                public void onResult(ClientDevice device) {
                    // ping times are capped at 1000
                    if (device.getPingTime() > 1000) {
                        // A reading of 1350 is stored as 1000; 87 is stored as 87 through the int
                        // cast.
                        app.setPingTime(1000);
                    } else
                        app.setPingTime((int) device.getPingTime());
                }

                @Override
                public void onStart() {

                }

                @SuppressWarnings("EmptyMethod")
                @Override
                public void onFinish() {

                }
            });
            pingTask.start();
        }
    }


    @Override
    public void stop() {
        // Each part is checked for null because stop may come before the method that creates it
        // has run.
        if (runner != null) {
            runner.stop();
        }
        if (downloader != null) {
            downloader.stopDownload();
        }
        if (sampler != null) {
            sampler.stopSampling();
        }
    }
}
