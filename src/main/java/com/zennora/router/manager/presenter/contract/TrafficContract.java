/*
 * Attaches a traffic view and starts or stops summing traffic at a given period.
 */
package com.zennora.router.manager.presenter.contract;

import com.zennora.router.manager.activity.callback.TrafficView;

public interface TrafficContract {
    void attachView(TrafficView view);

    void stop();

    void start(long period);
}
