/*
 * Shows a splash screen with a one-second countdown and a skip label while a large ad loads into
 * the container. The countdown restarts when an ad loads, and finishing opens the main screen
 * unless the screen was launched for an ad. The ad callback and the timer communicate only through
 * adShown, which each tick reads and clears on the UI thread.
 */
package com.zennora.router.manager.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.zennora.adsdk.callbacks.AdEventListener;
import com.zennora.adsdk.consts.WiFiADModel;
import com.zennora.netdiscovery.NetDiscoveryManager;
import com.zennora.router.manager.R;
import com.zennora.router.manager.databinding.SplashBinding;
import com.zennora.router.manager.activity.base.WiFiBaseActivity;
import com.zennora.router.manager.common.manager.AppNavigator;
import com.zennora.router.manager.common.manager.EventTracker;
import com.zennora.router.manager.common.manager.AdManager;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends WiFiBaseActivity<SplashBinding> implements View.OnClickListener {
    private Timer countdownTimer;
    /**
     * Seconds remaining; with no ad, ticks at 1, 2 and 3 seconds take it to 2, 1 and 0, and the
     * third tick finishes the screen.
     */
    private int countdown = 3;
    private boolean adShown = false;
    /**
     * From the "isForAd" extra; when true, finishing only closes this screen and does not open the
     * main screen.
     */
    private boolean fromAd = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected Toolbar getToolbar() {
        return null;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected void preInit() {
        fromAd = getIntent().getBooleanExtra("isForAd", false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        NetDiscoveryManager.getInstance().init(getApplicationContext());
        loadAd();
        refresh();
    }

    @Override
    protected void postInit() {
        binding.tvSkip.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    private void refresh() {
        countdownTimer = new Timer();
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Timer ticks run on the Timer's own thread, so the body is posted to the UI
                // thread, where countdown and view changes happen.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        countdown--;
                        if (adShown) {
                            // An ad appeared: restart the countdown and show the skip button.
                            adShown = false;
                            // Setting 4 and showing countdown - 1 displays 3 now; the next ticks
                            // show 3, 2 and 1, and the fourth tick finishes the screen.
                            countdown = 4;
                            binding.tvSkip.setVisibility(View.VISIBLE);
                            binding.tvSkip.startAnimation(AnimationUtils.loadAnimation(SplashActivity.this,
                                    android.R.anim.fade_in));
                            binding.tvSkip.setText(String.format(getString(R.string.skip), countdown - 1));
                        } else if (countdown < 1) {
                            finishSplash();
                        } else {
                            binding.tvSkip.setText(String.format(getString(R.string.skip), countdown));
                        }
                    }
                });
            }
        }, 1000, 1000);
    }

    @Override
    public void onClick(View v) {
        finishSplash();
    }

    private void finishSplash() {
        // Cancels the countdown so no later tick is scheduled; both the skip click and the
        // countdown end here.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (!fromAd) {
            AppNavigator.startMain(this);
            // The no-ad event is logged only when no ad loaded: adShown is false and the tick
            // that it restarts has not shown the skip button.
            if (!adShown && binding.tvSkip.getVisibility() != View.VISIBLE){
                EventTracker.getInstance().logEvent("show_splash_page_no_ad");
            }
        }
        finish();
    }


    private void loadAd() {
        AdManager.getInstance().loadAdWithListener(this, binding.lvContainer, "splash_page", WiFiADModel.AD_MODEL_LARGE, new AdEventListener() {
            @Override
            public void onAdLoaded() {
                adShown = true;
                EventTracker.getInstance().logEvent("show_splash_page_with_ad");
            }

            @Override
            public void onAdFailed() {

            }

            @Override
            public void onAdEvent(String page, String event, String label) {
                EventTracker.getInstance().logDetailedEvent(page, event, label);
            }
        });
    }
}
