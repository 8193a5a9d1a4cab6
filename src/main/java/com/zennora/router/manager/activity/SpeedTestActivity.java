/*
 * Runs a three-phase speed test screen: ping, then upload, then download. The presenter pushes
 * samples into the DeviceView callbacks, and this activity shows them as text, ring progress, a
 * rotating meter arrow and a timed progress bar. onResume starts the presenter, and refresh resets
 * state for a run. Each phase's end signal plays a bounce animation, and when the bounce ends the
 * next presenter phase starts and setStage switches the bar. onLoadComplete stores the result and
 * opens the result screen. View work from callbacks is posted through ThreadUtils.runOnMainThread.
 */
package com.zennora.router.manager.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;

import com.timqi.sectorprogressview.ColorfulRingProgressView;
import com.zennora.network.util.NetworkUtils;
import com.zennora.router.manager.R;
import com.zennora.router.manager.databinding.FragmentSpeedTestBinding;
import com.zennora.router.manager.activity.callback.DeviceView;
import com.zennora.router.manager.activity.base.WiFiBaseActivity;
import com.zennora.router.manager.listener.AnimatorCallback;
import com.zennora.router.manager.common.manager.AppNavigator;
import com.zennora.router.manager.common.manager.EventTracker;
import com.zennora.router.manager.common.util.AppUtils;
import com.zennora.router.manager.presenter.SpeedTestPresenter;
import com.zennora.router.manager.presenter.contract.SpeedTestContract;
import com.zennora.router.manager.data.bean.SpeedResultBean;
import com.zennora.speedtest.TrafficSampler;
import com.zennora.speedtest.ping.ClientDevice;
import com.zennora.utils.Logger;
import com.zennora.utils.ThreadUtils;
import com.zennora.utils.PreferenceStore;

import java.util.Timer;
import java.util.TimerTask;

public class SpeedTestActivity extends WiFiBaseActivity<FragmentSpeedTestBinding> implements DeviceView {
    /**
     * Starts at -1 so the first setStage call, for any stage 0 to 2, is never skipped by the
     * same-stage check.
     */
    private int currentStage = -1;
    /**
     * One-shot flags for each phase, cleared in refresh; they keep a repeated finish signal from
     * starting the next phase twice.
     */
    private boolean pingFinished, downloadFinished, uploadFinished;
    private Timer progressTimer;
    private SpeedTestContract presenter;
    private ObjectAnimator pulseAnimator;
    private SpeedResultBean speedResult;
    /**
     * Last percent given to any ring, shared by all three rings, so each ring animation starts
     * from where the previous call ended rather than from that ring's own value.
     */
    private int currentPercent;
    /**
     * Arrow angles in degrees; currentAngle is where the last rotation ended and becomes the start
     * of the next one.
     */
    private float currentAngle, targetAngle;
    /**
     * True from refresh until onLoadComplete; a second refresh during a run returns early.
     */
    private boolean testing;
    /**
     * Latest ping in milliseconds, capped at 1000, kept until the ping phase ends and then reset
     * to 0.
     */
    private int pingMs;
    /**
     * Set in onDestroy so onLoadComplete does not open the result screen from a destroyed
     * activity.
     */
    private boolean destroyed = false;
    /**
     * Read from the "test_again" extra; when true, onLoadComplete skips
     * AppUtils.recordSpeedTestCompleted.
     */
    private boolean testAgain = false;

    public static void start(Context context, boolean testAgain) {
        Intent intent = new Intent(context, SpeedTestActivity.class);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("test_again", testAgain);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventTracker.getInstance().logEvent("show_speed_test_page");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_speed_test;
    }

    @Override
    protected void preInit() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if(bundle != null){
            testAgain = bundle.getBoolean("test_again");
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
            // An arrow angle of -30 degrees is the same one rotateToSpeed gives for 0 bytes per
            // second.
            resetDisplay();
            binding.tvWifiSsid.setText(NetworkUtils.getConnectedWifiName(this));
            presenter = new SpeedTestPresenter(this);
            speedResult = new SpeedResultBean();
    }

    @Override
    protected void postInit() {
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Hides the test button, shows the test rows on every resume, then asks the presenter to
        // start; onLoadComplete reverses these visibilities once a run ends.
        binding.btnTest.setVisibility(View.GONE);
        binding.llTestName.setVisibility(View.VISIBLE);
        binding.llTestCircle.setVisibility(View.VISIBLE);
        binding.llTestValue.setVisibility(View.VISIBLE);
        presenter.load();

    }


    private void resetDisplay() {
        binding.tvDownload.setText("0 b/s");
        binding.tvUpload.setText("0 b/s");
        binding.tvPing.setText("0 ms");
        binding.speedTestMeterArrow.setRotation(-30);
    }

    @Override
    public void refresh() {
        if (testing) {
            return;
        }
        testing = true;

        // Clears all phase flags so each finish signal of the new run is handled once.
        downloadFinished = false;
        uploadFinished = false;
        pingFinished = false;

        binding.progressBarPing.setPercent(0.0f);
        binding.progressBarDown.setPercent(0.0f);
        binding.progressBarUp.setPercent(0.0f);

        // The ping ring pulses in alpha until showPing ends the ping phase.
        startPulse();
    }


    @Override
    public void showDownload(final TrafficSampler.Sample sample, boolean finish) {
        // A download finish only records the average and the flag, without touching views;
        // onLoadComplete then hands the result on.
        if (finish) {
            EventTracker.getInstance().logEvent("main_speed_download_finish");
            speedResult.setDownloadAvg(sample.avgRxBps);
            if (!downloadFinished) {
                downloadFinished = true;
            }
        } else {
            if (sample == null) {
                return;
            }
            final String text = AppUtils.formatSpeed((double) sample.avgRxBps);
            ThreadUtils.runOnMainThread(new Runnable() {

                @Override
                public void run() {
                    binding.tvDownload.setText(text);
                    animateRing(binding.progressBarDown, AppUtils.speedToPercent(sample.avgRxBps));
                    rotateToSpeed(binding.speedTestMeterArrow, sample.avgRxBps);
                }
            });
        }

    }


    @Override
    public void showUpload(final TrafficSampler.Sample sample, boolean finish) {

        if (finish) {
            // Handles only the first upload finish; later ones are ignored because the flag stays
            // set until refresh.
            if (!uploadFinished) {
                uploadFinished = true;
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        EventTracker.getInstance().logEvent("main_speed_upload_finish");
                        speedResult.setUploadAvg(sample.avgTxBps);
                        // Zero bytes per second sends the arrow to -30 degrees, its rest position,
                        // before the download phase begins.
                        rotateToSpeed(binding.speedTestMeterArrow, 0);
                        animateBounce(binding.tvUpload, new AnimatorCallback() {
                            @Override
                            public void onAnimationEnd(Animator animator) {
                                super.onAnimationEnd(animator);
                                // Download starts only after the 200 ms bounce on the upload value
                                // ends; stage 2 then swaps the bar drawable and restarts its
                                // timer.
                                presenter.startRunner();
                                setStage(2);
                            }
                        });

                    }
                });
            }
        } else {
            if (sample == null) {
                return;
            }
            final String text = AppUtils.formatSpeed((double) sample.avgTxBps);
            ThreadUtils.runOnMainThread(new Runnable() {

                @Override
                public void run() {
                    binding.tvUpload.setText(text);
                    animateRing(binding.progressBarUp, AppUtils.speedToPercent(sample.avgTxBps));
                    rotateToSpeed(binding.speedTestMeterArrow, sample.avgTxBps);
                }
            });
        }
    }


    @Override
    public void showPing(ClientDevice device) {
        // A null device marks the end of the ping phase; a non-null device is one ping result.
        if (device == null) {
            if (!pingFinished) {
                pingFinished = true;
                // Resetting the shared percent makes the ping ring animate up from 0.
                currentPercent = 0;
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        EventTracker.getInstance().logEvent("main_speed_ping_finish");
                        // Stops the pulse started in refresh, then alpha is set back to 1 so the
                        // ring is fully visible.
                        pulseAnimator.end();
                        binding.progressBarPing.setAlpha(1.0f);
                        // Ping maps to ring percent by integer division by 10: 250 ms gives 25 and
                        // the 1000 ms cap gives 100, while 7 ms gives 0, which animateRing
                        // ignores.
                        animateRing(binding.progressBarPing, pingMs / 10);
                        speedResult.setPing(pingMs);
                        animateBounce(binding.tvPing, new AnimatorCallback() {
                            @Override
                            public void onAnimationEnd(Animator animator) {
                                super.onAnimationEnd(animator);
                                // Upload starts only after the ping value's bounce ends; pingMs is
                                // cleared only after it has been stored in speedResult.
                                presenter.startDownload();
                                pingMs = 0;
                                setStage(1);
                            }
                        });
                    }
                });
            }
        } else {
            // Ping times over 1000 ms are shown and scored as 1000.
            if (device.getPingTime() > 1000.0f) {
                pingMs = 1000;
            } else {
                pingMs = (int) device.getPingTime();
            }
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    binding.tvPing.setText("" + pingMs + " ms");
                    // Stage 0 shows the indeterminate bar while ping results arrive; setStage
                    // skips the repeats.
                    setStage(0);
                }
            });
        }
    }

    /**
     * Scales the view to 1.3 and back over 200 ms and attaches the callback to the set, so its
     * onAnimationEnd drives the next phase.
     */
    private void animateBounce(View v, AnimatorCallback callback) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(v, "scaleX", 1f, 1.3f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(v, "scaleY", 1f, 1.3f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(scaleX).with(scaleY);
        animatorSet.setDuration(200);
        animatorSet.addListener(callback);
        animatorSet.start();
    }


    /**
     * A request for the stage already showing returns early, so the timer is not restarted on
     * every sample; exceptions from drawable loading or view changes are logged and swallowed.
     */
    private void setStage(int stage) {
        if (currentStage == stage) {
            return;
        }
        currentStage = stage;
        try {
            switch (stage) {
                case 0:
                    binding.pbarSpeedTestIndeter.setVisibility(View.VISIBLE);
                    binding.pbarSpeedTest.setVisibility(View.GONE);
                    break;
                case 1:
                    // Stage 1 is upload and stage 2 is download; each swaps the bar drawable and
                    // restarts the timed progress.
                    binding.pbarSpeedTest.setProgressDrawable(getResources().getDrawable(R.drawable.upload_progressbar_horizontal));
                    startProgressTimer();
                    break;
                case 2:
                    binding.pbarSpeedTest.setProgressDrawable(getResources().getDrawable(R.drawable.download_progressbar_horizontal));
                    startProgressTimer();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            Logger.error("startSpeedProgress exception", e);
        }
    }

    /**
     * Replaces any running timer so only one ticks at a time, then advances the bar by 1 every 50
     * ms from the Timer's thread. The timer cancels itself once progress passes 199, which is 200
     * ticks or about 10 seconds.
     */
    private void startProgressTimer() {
        binding.pbarSpeedTestIndeter.setVisibility(View.GONE);
        binding.pbarSpeedTest.setVisibility(View.VISIBLE);
        binding.pbarSpeedTest.setProgress(0);
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        progressTimer = new Timer();
        progressTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                binding.pbarSpeedTest.setProgress(binding.pbarSpeedTest.getProgress() + 1);
                if (binding.pbarSpeedTest.getProgress() > 199) {
                    progressTimer.cancel();
                }
            }
        }, 50, 50);
    }

    /**
     * Animates from the shared currentPercent to percent with an overshoot; a percent of 0 returns
     * early and leaves both the ring and currentPercent unchanged.
     */
    private void animateRing(final ColorfulRingProgressView ring, int percent) {
        if (ring == null || percent == 0) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(currentPercent, percent);
        animator.setInterpolator(new OvershootInterpolator());
        // 30 ms per percent point of change, capped at 600 ms: 0 to 15 gives 450 ms, while 10 to
        // 80 gives 2100, capped to 600.
        animator.setDuration(Math.abs(percent - currentPercent) * 30 > 600 ? 600 : Math.abs(percent - currentPercent) * 30);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value from ofInt is an Integer, and parsing its string form gives
                // the int.
                int xx = Integer.parseInt(animation.getAnimatedValue().toString());
                ring.setPercent(xx);
            }
        });
        animator.start();
        // Set right away rather than when the animation ends, so the next call starts from this
        // target even if this animation is still running.
        currentPercent = percent;
    }

    private void startPulse() {
        binding.progressBarPing.setPercent(0.0f);
        // Fades the ping ring between alpha 1.0 and 0.1 every 500 ms, reversing forever until
        // showPing ends it.
        pulseAnimator = ObjectAnimator.ofFloat(binding.progressBarPing, "alpha", 1.0f, 0.1f);
        pulseAnimator.setDuration(500);
        pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pulseAnimator.setRepeatMode(ValueAnimator.REVERSE);
        pulseAnimator.start();
    }


    @Override
    public void onLoadComplete() {
        if(!testAgain){
            AppUtils.recordSpeedTestCompleted();
        }
        // Clearing the flag here lets refresh accept a new run.
        testing = false;
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                animateBounce(binding.tvDownload, new AnimatorCallback() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // The key comes from getConnectedWifiId; when it is non-empty, the time of
                        // this completed test is stored under it.
                        String ssid = NetworkUtils.getConnectedWifiId(SpeedTestActivity.this);
                        if (!TextUtils.isEmpty(ssid)) {
                            PreferenceStore.getInstance().putLong(ssid, System.currentTimeMillis());
                        }
                        EventTracker.getInstance().logEvent("speed_test_result_show");
                        // After 800 ms the layout returns to its idle form: test rows hidden,
                        // button shown, arrow back at -30 degrees.
                        binding.pbarSpeedTest.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                binding.pbarSpeedTest.setVisibility(View.GONE);
                                binding.btnTest.setVisibility(View.VISIBLE);
                                binding.llTestName.setVisibility(View.GONE);
                                binding.llTestCircle.setVisibility(View.GONE);
                                binding.llTestValue.setVisibility(View.GONE);
                                binding.speedTestMeterArrow.setRotation(-30);
                            }
                        }, 800);
                        // The result screen opens with request code 0, the case onActivityResult
                        // handles, and this activity then finishes; a destroyed activity skips
                        // both.
                        if (!destroyed) {
                            AppNavigator.showSpeedResult(SpeedTestActivity.this, speedResult, 0);
                            SpeedTestActivity.this.finish();
                        }

                    }

                });
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set so that a bounce still pending in onLoadComplete does not open the result screen;
        // stopTest then cancels the timer and stops the presenter.
        destroyed = true;
        stopTest();
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                // Request code 0 is the one used to open the result screen; a RESULT_OK return
                // runs the test button's click handler.
                if (resultCode == RESULT_OK) {
                    binding.btnTest.performClick();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.viewTitle.toolbar;
    }

    @Override
    protected String getTitleText() {
        return "Speed Test";
    }

    /**
     * Each part is null-checked, so this can run before initData has created the presenter, or
     * more than once.
     */
    public void stopTest() {
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        if (presenter != null) {
            presenter.stop();
        }
    }

    // Maps a speed in bytes per second onto the meter arrow's angle, piecewise by range.
    private void rotateToSpeed(View v, long bytesPerSecond) {
        // Each band spans 30 degrees and scales linearly inside it. Below 64 KB/s maps to -30..0
        // and 64 to 128 KB/s to 0..30, then the bands double up to 1 MB/s at 120 degrees. The 1-5,
        // 5-10 and 10-20 MB/s bands each add 30, and 20 MB/s or more is pinned at 210. Example:
        // 98304 gives (98304-65536)*30/65536 = 15 degrees, and 3145728 gives 120 +
        // 2097152*30/4194304 = 135.
        if (bytesPerSecond < 1024 * 64) {
            targetAngle = -(1024 * 64 - bytesPerSecond) * 30.0f / 64 / 1024;
        } else if (bytesPerSecond < 1024 * 128) {
            targetAngle = (bytesPerSecond - 1024 * 64) * 30.0f / 64 / 1024;
        } else if (bytesPerSecond < 1024 * 256) {
            targetAngle = 30 + (bytesPerSecond - 1024 * 128) * 30.0f / 128 / 1024;
        } else if (bytesPerSecond < 1024 * 512) {
            targetAngle = 60 + (bytesPerSecond - 1024 * 256) * 30.0f / 256 / 1024;
        } else if (bytesPerSecond < 1024 * 1024) {
            targetAngle = 90 + (bytesPerSecond - 1024 * 512) * 30.0f / 512 / 1024;
        } else if (bytesPerSecond < 1024 * 1024 * 5) {
            targetAngle = 120 + (bytesPerSecond - 1024 * 1024) * 30.0f / (1024 * 1024 * 4);
        } else if (bytesPerSecond < 1024 * 1024 * 10) {
            targetAngle = 150 + (bytesPerSecond - 1024 * 1024 * 5) * 30.0f / (1024 * 1024 * 5);
        } else if (bytesPerSecond < 1024 * 1024 * 20) {
            targetAngle = 180 + (bytesPerSecond - 1024 * 1024 * 10) * 30.0f / (1024 * 1024 * 10);
        } else {
            targetAngle = 210;
        }
        animateRotation(v, currentAngle, targetAngle);
        // The end angle is recorded right away, so the next sample rotates from here even if this
        // animation is still running.
        currentAngle = targetAngle;
    }

    private void animateRotation(View v, float fromAngle, float toAngle) {
        // Runs 300 ms with a bounce at the end; because it starts from fromAngle rather than the
        // view's current rotation, an interrupted animation jumps to the recorded angle.
        ObjectAnimator gaugeGrow = ObjectAnimator.ofFloat(v, "rotation", fromAngle, toAngle);
        gaugeGrow.setDuration(300);
        gaugeGrow.setInterpolator(new BounceInterpolator());
        gaugeGrow.start();
    }

}
