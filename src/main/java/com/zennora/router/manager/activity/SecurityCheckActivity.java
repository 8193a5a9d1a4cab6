/*
 * Runs a timed, scripted security-check screen in three phases. First, scale-in animations bring
 * in the two circles, the heart-beat icon and the shield at staggered offsets. When the shield
 * animation ends, the progress bar and bottom panel appear, and the panel slides up. After the
 * slide, two things start: stepRunnable begins ticking on the shared handler, and an endless pulse
 * loop runs on the layer view. Each tick shows the next fixed label from checkSteps with its step
 * number; after the last label the screen finishes and opens SecurityResultActivity.
 */
package com.zennora.router.manager.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import com.zennora.router.manager.R;
import com.zennora.router.manager.databinding.ActivitySecurityCheckBinding;
import com.zennora.router.manager.activity.base.WiFiBaseActivity;

public class SecurityCheckActivity extends WiFiBaseActivity<ActivitySecurityCheckBinding> {

    private Animation pulseSmallAnimation;
    private Animation pulseLargeAnimation;

    /**
     * Labels shown one per tick. The runnable starts at index 1, so this code never sets entry 0;
     * the first tick shows entry 1 with step number 2.
     */
    private String[] checkSteps = {"Optimize network connection", "Checking network encryption", "Checking DNS hijacking", "Checking SSL hijacking", "Checking ARP hijacking"};

    /**
     * Index of the next label to show. It is shared across ticks and only grows, so each label
     * appears once.
     */
    private int stepIndex = 1;

    /**
     * The entry animation posts stepRunnable on this handler, and the runnable then reposts itself
     * here.
     */
    private Handler handler = new Handler();

    // Shows the next check step every 1.5 s and opens the result screen after the last one.
    Runnable stepRunnable = new Runnable() {

        @Override
        public void run() {
            // Once the activity is finishing, the runnable neither updates views nor reposts
            // itself, which ends the tick chain.
            if (SecurityCheckActivity.this.isFinishing()) {
                return;
            }
            // With five labels, ticks show indices 1 to 4, and the fifth tick sees stepIndex 5 and
            // leaves. The first tick comes 1.5 s after the slide-in, so the result screen opens
            // about 7.5 s later.
            if (stepIndex >= checkSteps.length) {
                finish();
                // This passes the activity itself as context, so start() adds no NEW_TASK flag.
                SecurityResultActivity.start(SecurityCheckActivity.this);
                return;
            }
            // The step number is one-based: stepIndex 1 displays "2".
            binding.scheduleNumber.setText(String.valueOf(stepIndex + 1));
            binding.tip.setText(checkSteps[stepIndex]);
            stepIndex++;
            handler.postDelayed(this, 1500);
        }
    };

    /**
     * FLAG_ACTIVITY_NEW_TASK is added only for non-Activity contexts, since Android requires a
     * task when starting from one.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SecurityCheckActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The whole animation and check sequence starts from here. A recreated activity is a new
        // instance, so stepIndex resets to 1 and the sequence replays.
        refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A destroyed instance, finishing or not, ticks no more.
        handler.removeCallbacks(stepRunnable);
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
        return R.layout.activity_security_check;
    }

    @Override
    protected void preInit() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void postInit() {

    }

    private void refresh() {
        // All four animations scale from nothing to full size around the view's own centre (pivot
        // 0.5 of its width and height).
        Animation externalAnimation = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        Animation internalAnimation = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        Animation heartBeatAnimation = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        Animation shieldAnimation = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        // Timeline: outer circle 0–500 ms, inner circle 100–600 ms, heart-beat 600–1100 ms, shield
        // 700–1300 ms.
        externalAnimation.setDuration(500);
        internalAnimation.setDuration(500);
        internalAnimation.setStartOffset(100);

        heartBeatAnimation.setDuration(500);
        heartBeatAnimation.setStartOffset(600);

        heartBeatAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The view becomes visible only once its delayed scale begins, so it does not show
                // at full size during the 600 ms offset. The shield uses the same approach.
                binding.heartBeat.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        shieldAnimation.setDuration(600);
        shieldAnimation.setStartOffset(700);

        shieldAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                binding.shield.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The end of the shield animation is the only trigger for the next phase.
                binding.progressBar.setVisibility(View.VISIBLE);

                playCheckAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        binding.externalCircle.startAnimation(externalAnimation);
        binding.internalCircle.startAnimation(internalAnimation);
        binding.shield.startAnimation(shieldAnimation);
        binding.heartBeat.startAnimation(heartBeatAnimation);
    }

    private void playCheckAnimation() {
        binding.bottomLayout.setVisibility(View.VISIBLE);
        // These are absolute offsets: the panel moves from 100 px below its place up to its place
        // over 200 ms.
        Animation translateAnimation = new TranslateAnimation(0, 0, 100, 0);
        translateAnimation.setDuration(200);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The first step tick comes 1.5 s after the slide ends, and the pulse starts at
                // once.
                handler.postDelayed(stepRunnable, 1500);

                startPulseAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.bottomLayout.startAnimation(translateAnimation);
    }

    // The two scale animations restart each other, so the pulse repeats endlessly.
    private void startPulseAnimation() {
        // Loads the R.anim.shield and R.anim.heart_beat resource animations, replacing the
        // finished entry animations on these views.
        Animation shieldAnimation = AnimationUtils.loadAnimation(this, R.anim.shield);
        binding.shield.startAnimation(shieldAnimation);

        Animation heartBeatAnimation = AnimationUtils.loadAnimation(this, R.anim.heart_beat);
        binding.heartBeat.startAnimation(heartBeatAnimation);

        // One pulse cycle: a 400 ms wait, then 1.0 to 1.26 over 300 ms, then a 200 ms wait, then
        // 1.26 to 1.53 over 300 ms, for 1200 ms in total. The animations are fields because each
        // listener starts the other one.
        pulseSmallAnimation = new ScaleAnimation(1, 1.26f, 1, 1.26f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pulseSmallAnimation.setDuration(300);
        pulseSmallAnimation.setStartOffset(400);
        pulseSmallAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // The layer shows at the start of each small pulse and hides when the large pulse
                // ends, so it stays invisible during each 400 ms wait.
                binding.layer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.layer.startAnimation(pulseLargeAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        pulseLargeAnimation = new ScaleAnimation(1.26f, 1.53f, 1.26f, 1.53f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pulseLargeAnimation.setDuration(300);
        pulseLargeAnimation.setStartOffset(200);
        pulseLargeAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.layer.setVisibility(View.INVISIBLE);
                binding.layer.startAnimation(pulseSmallAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });


        binding.layer.startAnimation(pulseSmallAnimation);
    }
}
