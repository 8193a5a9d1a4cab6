/*
 * Lets an implementation be handed a signal level provider.
 */
package com.zennora.router.manager.presenter.contract;

import com.zennora.router.manager.activity.callback.SignalLevelProvider;

public interface ViewAttachable {
    void attachView(SignalLevelProvider listener);
}
