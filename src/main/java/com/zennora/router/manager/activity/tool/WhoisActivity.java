/*
 * Hosts the Whois lookup screen from a separate module inside the toolbar layout shared by this
 * app's activities. It logs the page view, and the fragment holds all lookup behaviour.
 */
package com.zennora.router.manager.activity.tool;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;

import com.zennora.router.manager.R;
import com.zennora.router.manager.activity.base.WiFiBaseActivity;
import com.zennora.router.manager.common.manager.EventTracker;
import com.zennora.router.manager.databinding.ActivityWhoisBinding;
import com.zennora.whois.fragment.WhoisFragment;

public class WhoisActivity extends WiFiBaseActivity<ActivityWhoisBinding> {
    @Override
    protected Toolbar getToolbar() {
        return binding.viewTitle.toolbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.whois);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_whois;
    }

    @Override
    protected void preInit() {
        EventTracker.getInstance().logEvent("show_whois_page");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // setup WhoisFragment
        Fragment whoisFragment = Fragment.instantiate(this, WhoisFragment.class.getName(), null);
        // A new WhoisFragment with no arguments is added to the lv_whois container, unless a
        // recreated screen has its saved fragment back already.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.lv_whois, whoisFragment).commit();
        }
    }

    @Override
    protected void postInit() {
    }
}
