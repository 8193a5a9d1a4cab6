/*
 * Shows the result of a finished speed test, which arrives as a SpeedResultBean in the launching
 * intent. After a short delay it fills the ping, upload and download rings, picks a verdict
 * headline, and fades and slides the result rows into view. A button starts a fresh test and
 * closes this screen, and an ad is loaded into its container each time the screen resumes.
 */
package com.zennora.router.manager.activity.tool;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import com.timqi.sectorprogressview.ColorfulRingProgressView;
import com.zennora.adsdk.consts.WiFiADModel;
import com.zennora.router.manager.R;
import com.zennora.router.manager.activity.SpeedTestActivity;
import com.zennora.router.manager.activity.base.WiFiBaseActivity;
import com.zennora.router.manager.listener.AnimatorCallback;
import com.zennora.router.manager.common.manager.AdManager;
import com.zennora.router.manager.common.manager.EventTracker;
import com.zennora.router.manager.common.util.AppUtils;
import com.zennora.router.manager.data.bean.SpeedResultBean;
import com.zennora.router.manager.databinding.ActivitySpeedResultBinding;

public class SpeedResultActivity extends WiFiBaseActivity<ActivitySpeedResultBinding> {

    /**
     * 1, 2 or 3, set by refresh for the awesome, poor and good verdicts respectively.
     */
    private int speedLevel;
    private SpeedResultBean result;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventTracker.getInstance().logEvent("show_speed_test_result_test_again");
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.viewTitle.toolbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.speed_test);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_speed_result;
    }

    @Override
    protected void preInit() {
        // The launching intent must carry a SpeedResultBean under "info", because the delayed
        // runnable in initData dereferences it without a check.
        result = (SpeedResultBean) getIntent().getSerializableExtra("info");
    }

    /**
     * The display work is posted 300 ms later on the main thread, so the rings and rows animate
     * after the screen is already showing.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        // Initialize
        binding.tvSpeedTitle.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Ping
                binding.tvPing.setText(result.getPing() + " MS");
                // Integer division by 10 sets the ring percent, e.g. a ping of 95 fills 9; a ping
                // under 10 gives 0, and then the ring is not animated.
                animateRing(binding.progressBarPing, result.getPing() / 10);

                // Upload
                showSpeedValue(binding.tvUpload, binding.progressBarUp, result.getUploadAvg());

                // Download
                showSpeedValue(binding.tvDownload, binding.progressBarDown, result.getDownloadAvg());

                // Speed
                refresh();

                // Message
                fadeInMessage();

                // The callback passed here only calls the base onAnimationEnd.
                animateItemsIn(new AnimatorCallback() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                    }
                });
            }
        }, 300);
    }

    @Override
    protected void postInit() {
        binding.btnTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish removes this result from the back stack, so going back from the new test
                // does not return here.
                SpeedTestActivity.start(SpeedResultActivity.this, true);
                EventTracker.getInstance().logEvent("click_speed_test_result_paget_test_again");
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume, so an ad load is requested again each time the user comes back
        // to this screen.
        AdManager.getInstance().loadAd(this, binding.flAdContainer, "speed_test_page", WiFiADModel.AD_MODEL_LIGHT_MIDDLE);
    }

    private void showSpeedValue(TextView textView, ColorfulRingProgressView ring, long speedValue) {
        // The same raw value is formatted for the text and converted to a ring percent by
        // AppUtils.
        textView.setText(AppUtils.formatSpeed((double) speedValue));
        animateRing(ring, AppUtils.speedToPercent(speedValue));
    }

    private void refresh() {
        // Both averages must clear their bound for "awesome" and both must be under theirs for
        // "poor"; anything mixed is "good", e.g. download 3000000 with upload 1000000 fails the
        // upload test and is not below 314572.8, so it lands on level 2.
        if (result.getDownloadAvg() > 2097152 && result.getUploadAvg() > 1572864) {
            speedLevel = 1;
            binding.tvSpeedTitle.setText("Your speed is awesome!");
        } else if (result.getDownloadAvg() < 314572.8 && result.getUploadAvg() < 209715.2) {
            speedLevel = 3;
            binding.tvSpeedTitle.setText("Your speed is Poor!");
        } else {
            speedLevel = 2;
            binding.tvSpeedTitle.setText("Your speed is good!");
        }
    }

    private void animateRing(final ColorfulRingProgressView ring, final int progress) {
        // A zero progress skips the animation, so the ring keeps whatever percent it already
        // shows.
        if (ring != null && progress != 0) {
            final int start = 0;
            ValueAnimator va = ValueAnimator.ofInt(start, progress);
            va.setInterpolator(new OvershootInterpolator());
            // Duration is 30 ms per percent, capped at 600 ms, e.g. progress 15 gives 450 ms and
            // progress 30 gives 600 ms instead of 900.
            int duration = Math.abs(progress + start) * 30 > 600 ? 600 : Math.abs(progress + start) * 30;
            va.setDuration(duration);
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int index = (Integer) animation.getAnimatedValue();
                    // The overshoot interpolator can briefly push the value past the target before
                    // it settles.
                    ring.setPercent(index);
                }
            });
            va.start();
        }
    }

    private void animateItemsIn(AnimatorCallback callback) {
        // Each of the three rows fades from transparent and slides up 50 pixels to its resting
        // place.
        ObjectAnimator animCircleFade = ObjectAnimator.ofFloat(binding.llTestCircle, "alpha", 0f, 1f);
        ObjectAnimator animCircleTrans = ObjectAnimator.ofFloat(binding.llTestCircle, "translationY", 50f, 0f);

        ObjectAnimator animNameFade = ObjectAnimator.ofFloat(binding.llTestName, "alpha", 0f, 1f);
        ObjectAnimator animNameTrans = ObjectAnimator.ofFloat(binding.llTestName, "translationY", 50f, 0f);

        ObjectAnimator animValueFade = ObjectAnimator.ofFloat(binding.llTestValue, "alpha", 0f, 1f);
        ObjectAnimator animValueTrans = ObjectAnimator.ofFloat(binding.llTestValue, "translationY", 50f, 0f);

        AnimatorSet set = new AnimatorSet();
        // All six animations share one 300 ms run and start together, and the callback hears the
        // end of the whole set.
        set.playTogether(animCircleFade, animCircleTrans, animNameFade, animNameTrans, animValueFade, animValueTrans);
        set.setDuration(300);
        set.addListener(callback);
        set.start();
    }

    private void fadeInMessage() {
        // The title is made visible before the fade, so the fade starts from alpha 0 rather than
        // the title appearing at full opacity.
        binding.tvSpeedTitle.setVisibility(View.VISIBLE);
        ObjectAnimator animFade = ObjectAnimator.ofFloat(binding.tvSpeedTitle, "alpha", 0f, 1f);
        animFade.setDuration(300);
        animFade.start();
    }
}
