/*
 * Shows a static help page whose content comes entirely from its layout. Beyond toolbar and title
 * setup, its only behavior is logging a show_help_page event in preInit; initData and postInit are
 * empty.
 */
package com.zennora.router.manager.activity.setting;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.zennora.router.manager.R;
import com.zennora.router.manager.activity.base.WiFiBaseActivity;
import com.zennora.router.manager.common.manager.EventTracker;
import com.zennora.router.manager.databinding.HelpBinding;

public class HelpActivity extends WiFiBaseActivity<HelpBinding> {

    @Override
    protected Toolbar getToolbar() {
        return binding.viewTitle.toolbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.tittle_help);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected void preInit() {
        EventTracker.getInstance().logEvent("show_help_page");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void postInit() {

    }
}
