/*
 * Fetches the router password list from an AssetPasswordListProvider, sorts it and hands it to a
 * PasswordView. attachView does the fetch and sort on a background thread and posts the result to
 * the main thread, so the view is only called there. Each attachView call loads and sorts anew.
 */
package com.zennora.router.manager.presenter;

import com.zennora.router.manager.WiFiExpressApplication;
import com.zennora.router.manager.activity.base.WiFiBaseActivity;
import com.zennora.router.manager.data.model.RouterInfo;
import com.zennora.router.manager.data.model.source.AssetPasswordListProvider;
import com.zennora.router.manager.data.model.source.PasswordListProvider;
import com.zennora.router.manager.fragment.callback.PasswordView;
import com.zennora.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Loads the router list off the main thread, sorted by brand and model, and hands it to the view
 * on the main thread.
 */
public class PasswordPresenter {
    private final PasswordListProvider provider;

    public PasswordPresenter(WiFiBaseActivity activity) {
        provider = new AssetPasswordListProvider(activity);
    }

    public void attachView(final PasswordView view) {
        WiFiExpressApplication.executeInBackground(new Runnable() {
            @Override
            public void run() {
                final ArrayList<RouterInfo> routers = provider.getRouters();
                Collections.sort(routers, new Comparator<RouterInfo>() {
                    @Override
                    public int compare(RouterInfo a, RouterInfo b) {
                        // Orders by brand ignoring case, and by model for equal brands; e.g.
                        // brands "asus" and "ASUS" tie, so models "RT-N12" and "rt-n10" decide,
                        // and rt-n10 comes first.
                        int byBrand = a.getBrand().compareToIgnoreCase(b.getBrand());
                        return byBrand != 0 ? byBrand : a.getModel().compareToIgnoreCase(b.getModel());
                    }
                });
                // The view is called on the main thread because the sorting ran on a background
                // thread.
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        view.onPasswordsLoaded(routers);
                    }
                });
            }
        });
    }
}
