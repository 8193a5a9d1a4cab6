/*
 * Shows the app's about screen. The overridden hooks supply the toolbar, title and layout.
 * initData reads this package's own version name from the package manager and writes it into the
 * version label.
 */
package com.zennora.router.manager.activity.setting;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.zennora.router.manager.R;
import com.zennora.router.manager.activity.base.WiFiBaseActivity;
import com.zennora.router.manager.databinding.AboutUsBinding;

public class AboutUsActivity extends WiFiBaseActivity<AboutUsBinding> {
    @Override
    protected Toolbar getToolbar() {
        return binding.viewTitle.toolbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.menu_about_us);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void preInit() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        try {
            // Flags 0 asks for no extra package details, because only versionName is needed. If
            // the lookup throws, the stack trace is printed and tvVersion keeps the text its
            // layout gave it.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String versionName = packageInfo.versionName;
            binding.tvVersion.setText(getString(R.string.version_info) + ":" + versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void postInit() {

    }
}
