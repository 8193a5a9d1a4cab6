package com.zennora.router.manager.presenter;

import com.zennora.router.manager.activity.callback.SignalLevelProvider;
import com.zennora.router.manager.presenter.contract.ViewAttachable;

/**
 * The main screen's presenter: it holds the screen, which tells the page shown.
 */
public class MainPresenterImpl implements ViewAttachable {
    private SignalLevelProvider view;

    @Override
    public void attachView(SignalLevelProvider listener) {
        view = listener;
    }
}
