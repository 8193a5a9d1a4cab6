/*
 * Runs the app performance test and hands its results to the result screen. Control flows in one
 * chain. onCreate loads the selected apps, and refresh samples traffic with a TrafficSampler. The
 * sampler's finish callback stores the average receive and transmit rates and starts runPingTests.
 * That method pings each app on a background thread, then opens the result screen and finishes.
 * Meanwhile a separate chain of view animations plays and loops, and the destroyed flag set in
 * onDestroy stops both the ping loop and the looping spins.
 */
package com.zennora.router.manager.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import com.zennora.router.manager.R;
import com.zennora.router.manager.WiFiExpressApplication;
import com.zennora.router.manager.activity.base.WiFiBaseActivity;
import com.zennora.router.manager.common.manager.AppNavigator;
import com.zennora.router.manager.common.manager.EventTracker;
import com.zennora.router.manager.common.util.AppUtils;
import com.zennora.router.manager.data.bean.SelectSpeedAppInfo;
import com.zennora.router.manager.data.bean.SpeedResultBean;
import com.zennora.router.manager.databinding.AppTestBinding;
import com.zennora.speedtest.TrafficSampler;
import com.zennora.speedtest.ping.ClientDevice;
import com.zennora.utils.ThreadUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class AppTestActivity extends WiFiBaseActivity<AppTestBinding> {

    /**
     * Created only in refresh, so it stays null when no apps are selected; onDestroy stops it if
     * it exists.
     */
    private TrafficSampler sampler;

    /**
     * Written on the UI thread in onDestroy, and read by the background ping loop and by the
     * animation end listeners.
     */
    private boolean destroyed = false;

    private SpeedResultBean speedResult;

    /**
     * The ping loop changes each entry in place by writing its ping time; the list is attached to
     * speedResult only afterwards.
     */
    private ArrayList<SelectSpeedAppInfo> selectedApps;


    public static void start( Context context){
        Intent starter = new Intent(context, AppTestActivity.class);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // startActivity fails.
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.viewTitle.toolbar;
    }

    @Override
    protected String getTitleText() {
        return "App Performance Test";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_test;
    }

    @Override
    protected void preInit() {



    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // A fresh result is created for each run, and the sampler and the ping loop fill it before
        // it is passed on.
        speedResult = new SpeedResultBean();

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventTracker.getInstance().logEvent("show_app_test_page");

        // The intro animation starts before the empty check, so it plays even when no test
        // follows.
        playIntroAnimation();

        selectedApps = AppUtils.getSelectedApps();

        // With no apps there is no sampling, no ping and no navigation, and the screen stays open.
        if (selectedApps == null || selectedApps.size() ==0)return;

        binding.appIcon.setImageResource(selectedApps.get(0).getAppIcon());
        // Progress reads as the current count over the total, for example "1" beside "/3" for
        // three apps; the ping loop updates the current count.
        binding.scheduleTotal.setText("/" + selectedApps.size());

        refresh();
    }

    private void refresh(){

        // The constructor arguments are passed as they stand. Only the final sample is used;
        // onStart and onSample do nothing.
        sampler = new TrafficSampler(1000, 500);
        sampler.setListener(new TrafficSampler.SamplerListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSample( TrafficSampler.Sample sample) {

            }

            @Override
            public void onFinish( TrafficSampler.Sample sample) {

               // The final sample's averages become the download and upload averages that the
               // result screen rates.
               speedResult.setDownloadAvg(sample.avgRxBps);
               speedResult.setUploadAvg(sample.avgTxBps);


                // runPingTests is entered on the UI thread, and it then moves the blocking work to
                // a background thread.
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        runPingTests();
                    }
                });
            }

        });
        sampler.start();

    }
    private void runPingTests() {


        WiFiExpressApplication.executeInBackground(new Runnable() {
            @Override
            public void run() {
                // Apps are tested one after another in list order, off the UI thread, so each
                // blocking ping does not stall the screen.
                for (int i = 0; i < selectedApps.size(); i++){

                    // Checked once per app before its ping. After onDestroy, a ping already
                    // running still completes, and the loop then returns before the next one.
                    if (destroyed){
                        return;
                    }

                    // The inner Runnable needs a final copy of i; the label shows position + 1, so
                    // the first app reads 1.
                    final int position = i;

                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {

                            binding.scheduleNumber.setText(String.valueOf(position + 1));
                            binding.appIcon.setImageResource(selectedApps.get(position).getAppIcon());
                        }
                    });

                    SelectSpeedAppInfo appInfo = selectedApps.get(i);

                    InputStream is = null;
                    Process p = null;
                    try{
                        // Runs the system ping with five echo requests to the app's host and reads
                        // its standard output line by line.
                        p = Runtime.getRuntime().exec("ping -c 5 "+appInfo.getPingUrl()+"\n");

                        is = p.getInputStream();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                        String line;
                        double avgTime;
                        // Read the ping output until a line yields the average time
                        while (((line = reader.readLine()) != null)) {
                            ClientDevice device = ClientDevice.parse(line);
                            if(device != null) {
                                avgTime = device.getPingTime();
                                // The int cast drops the fraction, for example an average of 23.7
                                // is stored as 23.
                                appInfo.setPingTime((int) avgTime);
                                break;
                            }
                        }
                    }catch (Exception ex){
                    }finally {
                        // Any failure is swallowed and leaves the app's ping time unchanged, and
                        // the stream is still closed and the ping ended.
                        if (is != null) {
                            try {
                                is.close();
                            } catch (IOException e) {
                            }
                        }
                        if (p != null) {
                            p.destroy();
                        }

                    }
                }

                // Control returns to the UI thread to hand over the result only after every app
                // has been tried.
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // Skips navigation if the activity was destroyed while the pings ran.
                        if (!destroyed){
                            speedResult.setSelectSpeedAppInfos(selectedApps);
                            // This screen finishes as soon as the result screen is started, so the
                            // test view does not stay behind it.
                            AppNavigator.startAppResult(AppTestActivity.this, speedResult, 0);
                            AppTestActivity.this.finish();
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is set after super.onDestroy; the sampler is stopped only if refresh created
        // it.
        destroyed = true;
        if (sampler != null){
            sampler.stopSampling();
        }
    }

    @Override
    protected void postInit() {

    }

    private void playIntroAnimation(){
        // Both circles grow from nothing to full size about their own centres over 500 ms, and
        // only the inner circle's listener continues the chain.
        ScaleAnimation anim = new ScaleAnimation(0f, 1f, 0f, 1f
                ,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        ScaleAnimation anim2 = new ScaleAnimation(0f, 1f, 0f, 1f
                ,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart( Animation animation) {

            }

            @Override
            public void onAnimationEnd( Animation animation) {
                // Next step: the app icon becomes visible and pops in.
                showIconAnimation();

            }

            @Override
            public void onAnimationRepeat( Animation animation) {

            }
        });

        anim.setDuration(500);
        anim2.setDuration(500);
        binding.externalCircle.startAnimation(anim);
        binding.internalCircle.startAnimation(anim2);
    }

    private void showIconAnimation(){
        binding.appIcon.setVisibility(View.VISIBLE);
        ScaleAnimation anim2 = new ScaleAnimation(0f, 1f, 0f, 1f
                ,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        // The pop lasts 200 ms; when it ends, the bottom panel slides in and rotateCircle becomes
        // visible.
        anim2.setDuration(200);
        anim2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart( Animation animation) {

            }

            @Override
            public void onAnimationEnd( Animation animation) {
                playTranslateAnimation();
                binding.rotateCircle.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat( Animation animation) {

            }
        });
        binding.appIcon.startAnimation(anim2);
    }

    private void playTranslateAnimation(){
        binding.bottomLayout.setVisibility(View.VISIBLE);
        // Slides the bottom panel up from 100 px below its place over 200 ms, then starts both
        // spinners together.
        TranslateAnimation anim = new TranslateAnimation(0, 0, 100, 0);
        anim.setDuration(200);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart( Animation animation) {

            }

            @Override
            public void onAnimationEnd( Animation animation) {
                spinFirstIcon();
                spinSecondIcon();
            }

            @Override
            public void onAnimationRepeat( Animation animation) {

            }
        });
        binding.bottomLayout.startAnimation(anim);
    }

    private void spinFirstIcon() {

        // Two clockwise turns take 2000 ms and one anticlockwise turn takes 1000 ms, so one cycle
        // lasts 3000 ms. Each animator starts from 0, the same visual angle as 720, so there is no
        // visible jump.
        ObjectAnimator rotateRight = ObjectAnimator.ofFloat(binding.internalCircle, "rotation" , 0, 360 * 2).setDuration(2000);
        rotateRight.setInterpolator(new AccelerateDecelerateInterpolator());

        ObjectAnimator rotateLeft = ObjectAnimator.ofFloat(binding.internalCircle, "rotation", 0, - 360).setDuration(1000);
        rotateLeft.setInterpolator(new AccelerateDecelerateInterpolator());

        AnimatorSet rotateSequence = new AnimatorSet();
        rotateSequence.playSequentially(rotateRight, rotateLeft);
        rotateSequence.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel( Animator animator ) {
                super.onAnimationCancel(animator);
            }

            @Override
            public void onAnimationEnd( Animator animator ) {
                super.onAnimationEnd(animator);
                // The set restarts itself on end until destroyed; without this check it would keep
                // looping after the activity is gone.
                if (!destroyed){
                    spinFirstIcon();
                }
            }

            @Override
            public void onAnimationStart( Animator animator ) {
                super.onAnimationStart(animator);
            }
        });
        rotateSequence.start();

    }

    private void spinSecondIcon(){
        // The outer ring turns 720 degrees each way at 2000 ms per direction. Its 4000 ms cycle
        // drifts out of step with the inner circle's 3000 ms cycle.
        ObjectAnimator rotateRight = ObjectAnimator.ofFloat(binding.rotateCircle, "rotation" , 0, 360 * 2).setDuration(2000);
        rotateRight.setInterpolator(new AccelerateDecelerateInterpolator());

        ObjectAnimator rotateLeft = ObjectAnimator.ofFloat(binding.rotateCircle, "rotation", 0, - 360 * 2).setDuration(2000);
        rotateLeft.setInterpolator(new AccelerateDecelerateInterpolator());

        AnimatorSet rotateSequence = new AnimatorSet();
        rotateSequence.playSequentially(rotateRight, rotateLeft);
        rotateSequence.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel( Animator animator ) {
                super.onAnimationCancel(animator);
            }

            @Override
            public void onAnimationEnd( Animator animator ) {
                super.onAnimationEnd(animator);

                // Same self-restart rule as spinFirstIcon.
                if (!destroyed){
                    spinSecondIcon();

                }

            }

            @Override
            public void onAnimationStart( Animator animator ) {
                super.onAnimationStart(animator);
            }
        });
        rotateSequence.start();
    }
}
