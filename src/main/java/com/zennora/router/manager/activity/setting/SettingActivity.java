/*
 * Settings menu that routes to the help, policy, about-us, feedback and version-notes screens.
 * postInit registers the activity itself as the click listener on the five rows. onClick picks
 * the destination by view id and opens it through AppNavigator.
 */
package com.zennora.router.manager.activity.setting;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.zennora.router.manager.R;
import com.zennora.router.manager.activity.base.WiFiBaseActivity;
import com.zennora.router.manager.common.manager.AppNavigator;
import com.zennora.router.manager.common.manager.EventTracker;
import com.zennora.router.manager.databinding.SettingBinding;

public class SettingActivity extends WiFiBaseActivity<SettingBinding> implements View.OnClickListener {
    @Override
    protected Toolbar getToolbar() {
        return binding.viewTitle.toolbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.settings);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void preInit() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void postInit() {
        binding.policyView.setOnClickListener(this);
        binding.aboutUsView.setOnClickListener(this);
        binding.helpView.setOnClickListener(this);
        binding.feedbackView.setOnClickListener(this);
        binding.versionView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The case ids must match the ids of the five rows registered in postInit. Any other id
        // matches no case, and the click does nothing. Help and about-us clicks log an event
        // before opening; the policy, feedback and version-notes clicks open without logging.
        switch (view.getId()) {
            case R.id.rl_setting_help:
                EventTracker.getInstance().logEvent("click_help");
                AppNavigator.openHelp(this);
                break;
            case R.id.rl_setting_policy:
                AppNavigator.openPolicy(this);
                break;
            case R.id.rl_setting_about_us:
                EventTracker.getInstance().logEvent("click_aboutus");
                AppNavigator.openAboutUs(this);
                break;
            case R.id.rl_setting_feedback:
                AppNavigator.openFeedback(this);
                break;
            case R.id.rl_setting_version:
                AppNavigator.openVersionContent(this);
                break;
        }
    }
}
