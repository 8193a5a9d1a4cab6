/*
 * Sums the upload and download speeds of every entry from the WifiInfoProvider and hands both
 * totals and the list to the attached view, first at once and then at a fixed period. The Timer
 * runs the task on its own thread; stop cancels timer and task and discards them so a later start
 * builds fresh ones.
 */
package com.zennora.router.manager.presenter;

import android.content.Context;

import com.zennora.router.manager.activity.callback.TrafficView;
import com.zennora.router.manager.data.bean.WiFiInfoBean;
import com.zennora.router.manager.data.model.WifiInfoProvider;
import com.zennora.router.manager.data.model.contract.WifiInfoSource;
import com.zennora.router.manager.presenter.contract.TrafficContract;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Periodically sums up the traffic of all entries and passes it to the view;
 * the refresh period is at least one second.
 */
@SuppressWarnings("FieldCanBeLocal")
public class TrafficPresenter implements TrafficContract {

    private TrafficView view;
    private WifiInfoSource provider;
    private boolean running;

    private Timer timer;
    private TimerTask task;

    public TrafficPresenter(Context context) {
        provider = new WifiInfoProvider(context);
    }

    @Override
    public void attachView(TrafficView view) {
        this.view = view;
    }

    @Override
    public void stop() {
        running = false;
        if (task != null) {
            task.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
        task = null;
        timer = null;
    }

    @Override
    public void start(long period) {
        // The flag stops a second start from scheduling the task again.
        if (!running) {
            running = true;
            if (timer == null) {
                timer = new Timer();
            }
            if (task == null) {
                task = new SampleTask();
            }
            // Periods below one second are raised: 500 becomes 1000, while 2500 stays 2500.
            timer.schedule(task, 0, period < 1000 ? 1000 : period);
        }
    }

    private class SampleTask extends TimerTask {

        @Override
        public void run() {
            // Totals are longs; an empty list yields 0 for both.
            long totalUploadSpeed = 0, totalDownloadSpeed = 0;
            List<WiFiInfoBean> list = provider.getWifiInfoList();
            for (WiFiInfoBean info : list) {
                totalUploadSpeed += info.upSpeed;
                totalDownloadSpeed += info.downSpeed;
            }
            // The download total comes first, then the upload total.
            view.onRangeLoaded(totalDownloadSpeed, totalUploadSpeed, list);
        }
    }
}
