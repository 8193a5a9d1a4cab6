/*
 * Drives the main Wi-Fi tab, which shows the current SSID, a signal figure and the number of
 * client hosts found, and opens a tool activity from each card. The base class calls initData
 * once. That call creates the refresh presenter and starts the host scanner, and the scanner
 * reports hosts back through the DeviceListView callbacks, which may arrive off the UI thread.
 * onStart and onStop start and stop the presenter, onDestroy destroys the scanner, and each
 * onResume recomputes the signal figure and SSID. The signalStrength field is shared:
 * refreshSignalView writes it into the label, and the signal card passes it to
 * SignalStrengthActivity.
 */
package com.zennora.router.manager.fragment;

import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;

import com.zennora.netdiscovery.data.HostInfo;
import com.zennora.network.util.NetworkUtils;
import com.zennora.router.manager.R;
import com.zennora.router.manager.WiFiExpressApplication;
import com.zennora.router.manager.activity.AppTestActivity;
import com.zennora.router.manager.activity.MainActivity;
import com.zennora.router.manager.activity.SecurityCheckActivity;
import com.zennora.router.manager.activity.SignalStrengthActivity;
import com.zennora.router.manager.activity.SpeedTestActivity;
import com.zennora.router.manager.activity.TrafficDetailActivity;
import com.zennora.router.manager.activity.WiFiSignalActivity;
import com.zennora.router.manager.common.manager.EventTracker;
import com.zennora.router.manager.data.bean.WiFiInfoBean;
import com.zennora.router.manager.databinding.FragmentWifiinfoBinding;
import com.zennora.router.manager.fragment.base.WiFiBaseFragment;
import com.zennora.router.manager.fragment.callback.DeviceListView;
import com.zennora.router.manager.fragment.callback.RefreshView;
import com.zennora.router.manager.listener.SlidingUpListener;
import com.zennora.router.manager.presenter.HostScannerImpl;
import com.zennora.router.manager.presenter.RefreshPresenter;
import com.zennora.router.manager.presenter.contract.PresenterLifecycle;
import com.zennora.router.manager.presenter.contract.RefreshContract;
import com.zennora.utils.PreferenceStore;

import java.util.List;
import java.util.Random;

public class WiFiInfoFragment extends WiFiBaseFragment<FragmentWifiinfoBinding> implements View.OnClickListener, DeviceListView, RefreshView {


    /**
     * Holds the result of the latest generateStrength call, not the level from getSignalStrength.
     */
    private int signalStrength;

    /**
     * Created in initData, which runs from onCreateView, so it exists before onStart and onStop
     * use it.
     */
    private RefreshContract presenter;
    private PresenterLifecycle hostScanner;
    // 最近一次滑动时间
    private long lastSlideTime = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wifiinfo;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter = new RefreshPresenter(activity);
        presenter.attachView(this);
        // The scanner is given this fragment as its DeviceListView, so scan results arrive in
        // onHostsFound and onHostsUpdated.
        hostScanner = new HostScannerImpl();
        hostScanner.init(activity, this);
        hostScanner.start();

        playHandsGuide();
    }

    /**
     * signalStrength is regenerated on every call, so the shown number can change on each resume.
     * Within five minutes of the application's last enhance time a fixed message replaces the
     * number. For example, at 4 minutes the text is "WiFi Signal is strong", while at 6 minutes it
     * is the formatted string with the new value.
     */
    private void refreshSignalView() {
        binding.ivWifiState.setImageResource(R.drawable.ic_good_wifi);
        // The return value is ignored because generateStrength also stores its result in the field
        // read below.
        generateStrength(getSignalStrength());
        if (System.currentTimeMillis() - WiFiExpressApplication.getInstance().getLastEnhanceTime() < 5 * 60 * 1000) {
            binding.speedStrength.setText("WiFi Signal is strong");
        } else {
            binding.speedStrength.setText(String.format(getString(R.string.speed_strength_content), String.valueOf(signalStrength)));
        }
    }

    @Override
    protected void bindListeners() {
        binding.flRippleBgBig.setOnClickListener(this);
        binding.speedLayout.setOnClickListener(this);
        binding.appLayout.setOnClickListener(this);
        binding.connectNumber.setOnClickListener(this);
        binding.cvSpeedProtect.setOnClickListener(this);
        binding.cvSignalStrength.setOnClickListener(this);
        binding.cvSecurityCheck.setOnClickListener(this);


        //监听抽屉滑动事件，设置遮罩层背景色渐变
        binding.slideLayout.setSlidingUpListener(new SlidingUpListener() {
            @Override
            public void onSlide(int alpha) {
                // The callback value is applied as the overlay's whole background color.
                binding.coveredFade.setBackgroundColor(alpha);
                // The event is logged only on that exact value and at most once per 300 ms, so
                // repeated callbacks at the same slide position do not log it many times.
                if (alpha == 0x99000000 && System.currentTimeMillis() - lastSlideTime > 300) {
                    lastSlideTime = System.currentTimeMillis();
                    EventTracker.getInstance().logEvent("show_main_more_tools");
                }
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        // The presenter is not started when the fragment is not attached to an activity.
        if (!isAdded()) {
            return;
        }
        presenter.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.stop();
    }


    /**
     * Nothing here uses the presenter's loaded info; the SSID and signal shown come from onResume.
     */
    @Override
    public void onWifiInfoLoaded(WiFiInfoBean bean) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_ripple_bg_big:
                EventTracker.getInstance().logEvent("click_main_wifi_info");
                WiFiSignalActivity.start(activity);
                break;
            case R.id.connect_number: {
                EventTracker.getInstance().logEvent("click_main_device_info");
                // This local shadows the field and is cast to MainActivity, so the cast throws if
                // the host is any other activity type; tab index 1 is selected.
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    ((MainActivity) activity).selectTab(1);
                }
                break;
            }
            case R.id.speed_layout:
                EventTracker.getInstance().logEvent("click_main_speed_test");
                SpeedTestActivity.start(activity, false);
                break;
            case R.id.app_layout:
                EventTracker.getInstance().logEvent("click_main_app_test");
                AppTestActivity.start(activity);
                break;
            case R.id.cv_speed_protect:
                TrafficDetailActivity.start(activity);
                EventTracker.getInstance().logEvent("click_main_wifi_speed_protection");
                break;
            case R.id.cv_signal_strength:
                // Passes the generated figure from the last refreshSignalView, not the raw level.
                SignalStrengthActivity.start(activity, signalStrength);
                EventTracker.getInstance().logEvent("click_main_wifi_singal_strength");
                break;
            case R.id.cv_security_check:
                SecurityCheckActivity.start(activity);
                EventTracker.getInstance().logEvent("click_main_security_check");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        EventTracker.getInstance().logEvent("show_main_tab");
        refreshSignalView();
        showSsid();
    }

    private void showSsid() {
        String ssid = NetworkUtils.getSsid(activity);
        binding.wifiName.setText(ssid);
    }

    // 开始扩散动画
    private void startSignalAnimation() {
        // Each cycle scales the view from 1.0 to 1.7 about its center while fading from 0.8 to
        // fully transparent, restarting forever.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.7f, 1.0f, 1.7f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.8f, 0.0f);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setRepeatMode(Animation.RESTART);
        alphaAnimation.setRepeatMode(Animation.RESTART);
        AnimationSet animationSet = new AnimationSet(true);

        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        // The set waits 2000 ms before starting, and the 1000 ms duration set on the AnimationSet
        // is pushed down to both child animations.
        animationSet.setStartOffset(2000);

        animationSet.setDuration(1000);
        binding.flRipple.startAnimation(animationSet);
    }

    /**
     * The hand guide plays only the first time. The flag is written before the guide even starts,
     * so an interrupted guide never plays again. On later calls the ripple starts at once.
     */
    private void playHandsGuide() {
        if (PreferenceStore.getInstance().getBoolean("show_hands_guide", false)) {
            startSignalAnimation();
        } else {
            Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.hands_guide);
            PreferenceStore.getInstance().putBoolean("show_hands_guide", true);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    binding.hands.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The ripple starts only when the guide ends, so the two never play together.
                    startSignalAnimation();
                    binding.hands.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            binding.hands.startAnimation(anim);
        }
    }

    @Override
    public void resetConnectCount() {
        // Shows a count of zero using the same format string as the scan callbacks.
        binding.connectNumber.setText(String.format(getString(R.string.wifi_connect_number), "0"));
    }


    @Override
    public void onHostsFound(final List<HostInfo> clientList, final List<HostInfo> botList) {
        // A null client list leaves the label unchanged; botList is not read.
        if (clientList == null) {
            return;
        }

        // The label is updated on the UI thread. isAdded guards against the fragment having
        // detached before the runnable runs, when getString would throw.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    binding.connectNumber.setText(String.format(getString(R.string.wifi_connect_number), clientList.size()));
                }
            }
        });

    }

    @Override
    public void onScanStarted() {

    }

    @Override
    public void onHostsUpdated(final List<HostInfo> clientList, final List<HostInfo> botList) {
        // Handled the same way as onHostsFound: an update simply replaces the count.
        if (clientList == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    binding.connectNumber.setText(String.format(getString(R.string.wifi_connect_number), clientList.size()));
                }
            }
        });

    }

    @Override
    public void onScanError() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the scanner started in initData.
        hostScanner.destroy();
    }


    /**
     * Returns a random value from 10 to 19. When the input is below 98 and the sum would exceed
     * 97, the value is reduced so the sum is exactly 98. For example, input 85 with a draw of 15
     * gives 100, so the result becomes 13; input 60 with 15 stays 15; input 99 keeps the raw draw.
     */
    private int generateStrength(int signalStrength) {
        int random = (int) (Math.random() * 10) + 10;
        if (signalStrength + random > 97 && signalStrength < 98) {
            random = 98 - signalStrength;
        }
        this.signalStrength = random;
        return random;
    }

    public int getSignalStrength() {
        int strength = 0;
        // Within 5 minutes (300000 ms) of the getLastEnhanceTime value, the cached figure in the
        // application's getSignalStrength is reused, and 100 or more becomes 98. Otherwise it is
        // recomputed from RSSI and cached. With no WifiInfo it returns 0 and the cache is left
        // alone.
        if (System.currentTimeMillis() - WiFiExpressApplication.getInstance().getLastEnhanceTime() < 5 * 60 * 1000) {
            strength = WiFiExpressApplication.getInstance().getSignalStrength();
            if (strength >= 100) {
                strength = 98;
            }
        } else {
            WifiInfo wifiInfo = NetworkUtils.getWifiInfo(getActivity());
            if (wifiInfo != null) {
                int rssi = wifiInfo.getRssi();
                strength = rssiToStrength(rssi);
                WiFiExpressApplication.getInstance().setSignalStrength(strength);
            }
        }
        return strength;
    }

    /**
     * Maps RSSI to 0–100 by adding 35 and using linear pieces that meet at their ends. A reading
     * of -35 or stronger gives 99 or 100 at random, -55 gives 90, -65 gives 80, -80 gives 20, and
     * -90 or weaker gives 0. For example, -70 becomes -35, so the level is (-5)*4+80 = 60.
     */
    private int rssiToStrength(int rssi) {
        Random random = new Random();
        int level;
        // 根据RSSI的大小返回RSSI等级
        int strength = rssi + 35;
        if (strength >= 0)
            level = 100 - random.nextInt(2);
        else if (strength >= -20)
            level = strength / 2 + 100;
        else if (strength >= -30)
            level = strength + 110;
        else if (strength >= -45)
            level = (strength + 30) * 4 + 80;
        else if (strength >= -55)
            level = (strength + 45) * 2 + 20;
        else
            level = 0;
        return level;
    }
}
