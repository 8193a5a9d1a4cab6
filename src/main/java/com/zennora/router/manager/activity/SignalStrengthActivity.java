/*
 * Opens the WiFi signal-strength screen and places a new SignalOptimizeFragment into its fragment
 * container during initData. start() puts the enhance_offset value into the intent extras; nothing
 * in this class reads it back. Creation logs a show event, and the toolbar and title come from the
 * base class hooks.
 */
package com.zennora.router.manager.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;

import com.zennora.router.manager.R;
import com.zennora.router.manager.databinding.ActivityOptimizeSignalBinding;
import com.zennora.router.manager.activity.base.WiFiBaseActivity;
import com.zennora.router.manager.common.manager.EventTracker;
import com.zennora.router.manager.fragment.SignalOptimizeFragment;

public class SignalStrengthActivity extends WiFiBaseActivity<ActivityOptimizeSignalBinding> {

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed only when the context is not an Activity.
     */
    public static void start(Context context, int enhanceOffset) {
        Intent intent = new Intent(context, SignalStrengthActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        // Stored under the same "enhance_offset" key that SignalResultActivity reads with a
        // default of 0.
        bundle.putInt("enhance_offset", enhanceOffset);
        intent.putExtras(bundle);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventTracker.getInstance().logEvent("show_wifi_signal_strength");
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.viewTitle.toolbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.wifi_signal_strength);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_optimize_signal;
    }

    @Override
    protected void preInit() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes any fragment already in the container before adding the new instance.
        transaction.replace(R.id.fragment_container, new SignalOptimizeFragment());
        // commit() schedules the transaction, so the fragment is attached afterwards on the main
        // thread, not during this call.
        transaction.commit();
    }

    @Override
    protected void postInit() {

    }
}
