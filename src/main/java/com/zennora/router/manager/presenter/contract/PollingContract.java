/*
 * Starts and stops repeated signal readings sent to an attached listener at a chosen interval.
 */
package com.zennora.router.manager.presenter.contract;

import com.zennora.router.manager.activity.callback.SignalListener;

public interface PollingContract {
    void attachView(SignalListener listener);

    void stop();

    void start(long polling);
}
