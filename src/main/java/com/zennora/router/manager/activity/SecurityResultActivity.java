/*
 * Shows the result once the timed security check is done. It logs a show event on creation and
 * fills the shared signal-result layout with a completion title and the text returned by
 * NetworkUtils.getConnectionInfo. It requests an ad into the container on every resume.
 */
package com.zennora.router.manager.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;

import com.zennora.adsdk.consts.WiFiADModel;
import com.zennora.network.util.NetworkUtils;
import com.zennora.router.manager.R;
import com.zennora.router.manager.databinding.ActivitySignalResultBinding;
import com.zennora.router.manager.activity.base.WiFiBaseActivity;
import com.zennora.router.manager.common.manager.EventTracker;
import com.zennora.router.manager.common.manager.AdManager;

public class SecurityResultActivity extends WiFiBaseActivity<ActivitySignalResultBinding> {

    /**
     * FLAG_ACTIVITY_NEW_TASK is added only when the caller is not an Activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SecurityResultActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventTracker.getInstance().logEvent("show_security_check_result");
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.viewTitle.toolbar;
    }

    @Override
    protected String getTitleText() {
        return "Security Check";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signal_result;
    }

    @Override
    protected void preInit() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void postInit() {
        // The text is set in the postInit hook; preInit and initData do nothing in this class.
        binding.signalResult.resultTitle.setText("Security check completed");

        String checkTime = NetworkUtils.getConnectionInfo(this);
        binding.signalResult.resultDescription.setText(checkTime);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because this runs in onResume, an ad is requested under "security_check_page" each time
        // the screen returns to the foreground, not just once.
        AdManager.getInstance().showAd(this, binding.flAdContainer, "security_check_page", WiFiADModel.AD_MODEL_LIGHT_MIDDLE);
    }
}
