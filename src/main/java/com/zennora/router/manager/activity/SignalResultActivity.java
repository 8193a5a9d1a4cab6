/*
 * Shows the result for either the signal-strength flow or, when the isSecurityCheck extra is true,
 * the security-check flow. preInit reads both extras, and initData uses them to choose the texts.
 * On the signal path, a positive enhanceOffset reports a gain at most once per five minutes. The
 * time of the last report is stored and read through WiFiExpressApplication's setLastEnhanceTime
 * and getLastEnhanceTime. Every path marks the app optimized, and each resume requests an ad.
 */
package com.zennora.router.manager.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;

import com.zennora.adsdk.consts.WiFiADModel;
import com.zennora.network.util.NetworkUtils;
import com.zennora.router.manager.R;
import com.zennora.router.manager.WiFiExpressApplication;
import com.zennora.router.manager.databinding.ActivitySignalResultBinding;
import com.zennora.router.manager.activity.base.WiFiBaseActivity;
import com.zennora.router.manager.common.manager.EventTracker;
import com.zennora.router.manager.common.manager.AdManager;
import com.zennora.router.manager.common.util.AppUtils;

public class SignalResultActivity extends WiFiBaseActivity<ActivitySignalResultBinding> {

    /**
     * The gain from the enhance_offset extra; it defaults to 0, which selects the hint text
     * instead of a gain.
     */
    private int enhanceOffset;
    private boolean securityCheck;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventTracker.getInstance().logEvent("show_wifi_signal_strength_result");
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.viewTitle.toolbar;
    }

    @Override
    protected String getTitleText() {
        // securityCheck holds the extra only after preInit has run; before that it is false and
        // the signal-strength title is used.
        return getString(securityCheck ? R.string.security_check : R.string.signal_strength);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signal_result;
    }

    @Override
    protected void preInit() {
        // The extra defaults to false, so a launch without it takes the signal path.
        securityCheck = getIntent().getBooleanExtra("isSecurityCheck", false);
        enhanceOffset = getIntent().getIntExtra("enhance_offset", 0);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (securityCheck) {
            binding.signalResult.resultTitle.setText(R.string.security_check_finish);

            // The check_in_hour format string is filled with the getConnectionInfo result.
            String checkTime = String.format(getString(R.string.check_in_hour), NetworkUtils.getConnectionInfo(this));
            binding.signalResult.resultDescription.setText(checkTime);
        } else {
            if (enhanceOffset > 0) {
                // Milliseconds since the stored time. Example: if it was stored 2 minutes ago,
                // 120000 < 300000 and "strong" is shown; if the stored value is 0, the elapsed
                // time is huge and the gain is shown.
                long lastEnhanceTime = System.currentTimeMillis() - WiFiExpressApplication.getInstance().getLastEnhanceTime();
                // Within five minutes of the last enhancement no new gain is reported.
                if (lastEnhanceTime < 5 * 60 * 1000) {
                    binding.signalResult.resultDescription.setText("WiFi Signal is strong");
                } else {
                    binding.signalResult.resultDescription.setText(String.format(getString(R.string.signal_enhanced), enhanceOffset));

                    // The stored time is updated only when a gain is reported, so the five-minute
                    // window counts from the last report.
                    WiFiExpressApplication.getInstance().setLastEnhanceTime(System.currentTimeMillis());
                }
            } else {
                binding.signalResult.resultDescription.setText(R.string.signal_enhancement_result_hint_two);
            }
        }
        // This is reached on every branch, including the security-check one.
        AppUtils.markOptimized();
    }

    @Override
    protected void postInit() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // An ad is requested under "optimize_signal_page" on every resume.
        AdManager.getInstance().showAd(this, binding.flAdContainer, "optimize_signal_page", WiFiADModel.AD_MODEL_LIGHT_MIDDLE);
    }
}
