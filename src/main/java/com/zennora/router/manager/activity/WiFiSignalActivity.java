/*
 * Shows the connected network's addresses, channel, frequency and security type, and runs a
 * PollingPresenter while the screen is visible. The base onCreate leads to initData, which creates
 * the presenter, registers this activity as its SignalListener, writes the row labels, and then
 * fills values from DhcpInfo, WifiInfo, the WifiConfiguration matching the SSID, and the local
 * address. The host name is fetched on an RxJava IO thread and delivered on the main thread.
 * onStart and onStop start and stop polling. The presenter already exists by then, because
 * onCreate always runs before onStart.
 */
package com.zennora.router.manager.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import com.zennora.network.util.NetworkUtils;
import com.zennora.router.manager.R;
import com.zennora.router.manager.activity.base.WiFiBaseActivity;
import com.zennora.router.manager.activity.callback.SignalListener;
import com.zennora.router.manager.common.util.AppUtils;
import com.zennora.router.manager.common.util.FrequencyUtils;
import com.zennora.router.manager.common.util.IpUtils;
import com.zennora.router.manager.databinding.ActivityWifiSignalBinding;
import com.zennora.router.manager.presenter.PollingPresenter;
import com.zennora.router.manager.presenter.contract.PollingContract;
import com.zennora.utils.Logger;

import java.io.IOException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class WiFiSignalActivity extends WiFiBaseActivity<ActivityWifiSignalBinding> implements SignalListener {
    /**
     * Created in initData and used in onStart and onStop. It is non-null from onCreate onward,
     * because getLayoutId here never returns -1.
     */
    private PollingContract presenter;
    /** The host name lookup, ended when the screen is destroyed. */
    private Subscription hostSubscription;

    @Override
    protected Toolbar getToolbar() {
        return binding.viewTitle.toolbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.wifi_info);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifi_signal;
    }

    @Override
    protected void preInit() {

    }

    /**
     * Launches this screen from any Context. A non-Activity context, such as an Application or
     * Service, has no task for the new activity to join, so FLAG_ACTIVITY_NEW_TASK is added.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, WiFiSignalActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter = new PollingPresenter(this);
        // Registered here, before onStart begins polling.
        presenter.attachView(this);

        refresh();
        loadWifiInfo();
    }

    @Override
    protected void postInit() {

    }

    /**
     * Uses the same label rows as the detail screen, plus item10 for the security protocol. Each
     * item number must match the one used for its value in loadWifiInfo.
     */
    private void refresh() {
        binding.wifiInfoItem7.tvLabel.setText(getString(R.string.host) + ":");
        binding.wifiInfoItem6.tvLabel.setText(getString(R.string.gate_way) + ":");
        binding.wifiInfoItem2.tvLabel.setText(getString(R.string.channel) + ":");
        binding.wifiInfoItem3.tvLabel.setText(getString(R.string.dns) + "1:");
        binding.wifiInfoItem4.tvLabel.setText(getString(R.string.dns) + "2:");
        binding.wifiInfoItem8.tvLabel.setText(getString(R.string.mac_address));
        binding.wifiInfoItem9.tvLabel.setText(getString(R.string.subnet_mask) + ":");
        binding.wifiInfoItem1.tvLabel.setText(getString(R.string.broadcast_address) + ":");
        binding.wifiInfoItem10.tvLabel.setText(getString(R.string.wifi_protocol) + ":");
        binding.wifiInfoItem5.tvLabel.setText(getString(R.string.frequency) + ":");
    }

    private void loadWifiInfo() {

        WifiManager wifiManager = (WifiManager) this.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // A null DhcpInfo leaves the DNS, gateway and mask rows with labels only. Otherwise
        // AppUtils.intToIp turns each int address into text.
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        if (dhcpInfo != null) {
            String route = AppUtils.intToIp(dhcpInfo.gateway);
            String netmask = AppUtils.intToIp(dhcpInfo.netmask);
            String dns1 = AppUtils.intToIp(dhcpInfo.dns1);
            String dns2 = AppUtils.intToIp(dhcpInfo.dns2);
            binding.wifiInfoItem3.tvValue.setText(dns1);
            binding.wifiInfoItem4.tvValue.setText(dns2);
            binding.wifiInfoItem6.tvValue.setText(route);
            binding.wifiInfoItem9.tvValue.setText(netmask);
        }
        WifiInfo wifiInfo = NetworkUtils.getWifiInfo(this);

        // The WifiConfiguration matching the current SSID is looked up through the WifiManager and
        // then read for its security type.
        WifiConfiguration config = wifiInfo == null ? null : AppUtils.getWifiConfiguration(wifiManager, wifiInfo.getSSID());
        String securityType = AppUtils.getSecurityType(config);
        // Only the exact string "WPA/WPA2 PSK" gets the encryption detail appended, as "WPA/WPA2
        // PSK(" + detail + ")". Any other type is shown as it is.
        if (securityType.equals("WPA/WPA2 PSK")) {
            binding.wifiInfoItem10.tvValue.setText(securityType + "(" + AppUtils.getEncryptionDetail(config) + ")");
        } else {
            binding.wifiInfoItem10.tvValue.setText(securityType);
        }

        if (wifiInfo != null) {
            binding.wifiInfoItem8.tvValue.setText(wifiInfo.getBSSID());
            // getFrequency needs API 21; below that level, the frequency and channel rows stay
            // blank.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                binding.wifiInfoItem5.tvValue.setText(wifiInfo.getFrequency() + " MHz");
                binding.wifiInfoItem2.tvValue.setText(FrequencyUtils.getChannel(wifiInfo.getFrequency()) + "");
            }
        }

        try {
            binding.wifiInfoItem1.tvValue.setText(IpUtils.getBroadcastAddress(this).getHostAddress());
        } catch (IOException e) {
            e.printStackTrace();
        }

        // subscribeOn keeps the host name lookup off the main thread, and observeOn brings the
        // result back to the main thread for the view update. Null or empty names are ignored.
        hostSubscription = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                subscriber.onNext(AppUtils.getHostName());
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String hostName) {
                        try {
                            if (!TextUtils.isEmpty(hostName)) {
                                binding.wifiInfoItem7.tvValue.setText(hostName);
                            }
                        } catch (Exception e) {
                            Logger.error("WiFiInfoFragment initControls exception", e);
                        }
                    }
                });
    }

    @Override
    public void onSignalChanged(int signalLevel) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Polling runs only between onStart and onStop, so it pauses whenever the screen is hidden
        // and resumes when the screen returns.
        presenter.start(1000L);
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hostSubscription.unsubscribe();
    }
}
