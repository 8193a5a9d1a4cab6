/*
 * Pushes the provider's connection info to the attached view at once and then every 1000
 * milliseconds through a java.util.Timer. start creates the timer and task when absent and
 * schedules them; stop cancels and discards both.
 */
package com.zennora.router.manager.presenter;

import android.content.Context;

import com.zennora.router.manager.data.model.WifiInfoProvider;
import com.zennora.router.manager.data.model.contract.WifiInfoSource;
import com.zennora.router.manager.fragment.callback.RefreshView;
import com.zennora.router.manager.presenter.contract.RefreshContract;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Pushes fresh connection data to the view once a second.
 */
@SuppressWarnings("FieldCanBeLocal")
public class RefreshPresenter implements RefreshContract {

    private RefreshView view;
    private TimerTask task;
    private Timer timer;
    private WifiInfoSource provider;

    private boolean running;
    public static boolean active = false;

    public RefreshPresenter(Context context) {
        provider = new WifiInfoProvider(context);
    }

    @Override
    public void attachView(RefreshView view) {
        this.view = view;
    }

    @Override
    public void start() {
        // The flag keeps the same task from being scheduled twice, which Timer rejects with an
        // exception.
        if (!running) {
            running = true;
            if (timer == null) {
                timer = new Timer();
            }
            if (task == null) {
                task = new RefreshTask();
            }
            timer.schedule(task, 0, 1000);
        }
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
        // A cancelled Timer or TimerTask cannot be scheduled again, so both are dropped and the
        // next start builds new ones.
        task = null;
        timer = null;
    }

    private class RefreshTask extends TimerTask {

        @Override
        public void run() {
            // Runs on the Timer's own background thread, not the UI thread, so the view receives
            // the call there.
            view.onWifiInfoLoaded(provider.getConnectionInfo());
        }
    }
}
