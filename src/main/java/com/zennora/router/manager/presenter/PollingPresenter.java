/*
 * Reads the signal from a WifiInfoProvider right after start and then every intervalMs
 * milliseconds, passing each reading to the attached listener on the Handler's thread. A runnable
 * posted to the Handler reposts itself after each reading; stop clears the flag, removes the
 * pending runnable and drops the Handler.
 */
package com.zennora.router.manager.presenter;

import android.content.Context;
import android.os.Handler;

import com.zennora.router.manager.activity.callback.SignalListener;
import com.zennora.router.manager.data.model.WifiInfoProvider;
import com.zennora.router.manager.data.model.contract.WifiInfoSource;
import com.zennora.router.manager.presenter.contract.PollingContract;

/**
 * Polls the signal through a Handler at the given interval.
 */
@SuppressWarnings({"FieldCanBeLocal", "Convert2Lambda"})
public class PollingPresenter implements PollingContract {

    private SignalListener listener;
    private Handler handler;
    private WifiInfoSource provider;

    private boolean polling;

    public PollingPresenter(Context context) {
        provider = new WifiInfoProvider(context);
    }

    @Override
    public void attachView(SignalListener listener) {
        this.listener = listener;
    }

    @Override
    public void stop() {
        polling = false;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void start(final long intervalMs) {
        // The flag keeps a second start from launching a parallel chain, so the interval of the
        // first start stays in force until stop.
        if (!polling) {
            polling = true;
            if (handler == null) {
                // Created on the thread calling start, which must have a Looper; the listener must
                // be attached before the first run.
                handler = new Handler();
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSignalChanged(provider.getSignal());
                    handler.postDelayed(this, intervalMs);
                }
            });
        }
    }
}
