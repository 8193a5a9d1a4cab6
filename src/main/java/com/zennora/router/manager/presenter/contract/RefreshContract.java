/*
 * Attaches a view and starts or stops its repeating connection-info updates.
 */
package com.zennora.router.manager.presenter.contract;

import com.zennora.router.manager.fragment.callback.RefreshView;

public interface RefreshContract {
    void attachView(RefreshView view);

    void start();

    void stop();
}
