package com.zennora.wifilist.mvp.base.view;

import com.zennora.wifilist.mvp.base.presenter.BasePresenter;

/**
 * A view of the module, driven by a presenter.
 */
public interface BaseView {
    void setPresenter(BasePresenter presenter);
}
