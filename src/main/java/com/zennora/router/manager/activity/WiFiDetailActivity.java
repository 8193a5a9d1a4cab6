/*
 * Shows details of the connected Wi-Fi network as rows of label/value pairs. The base activity's
 * onCreate calls initData. initData first writes every row label, then fills the values from
 * DhcpInfo, WifiInfo and the local address on the main thread. The host name is the only value
 * fetched off the main thread: it is looked up on an RxJava IO thread and written to its row once
 * it arrives back on the main thread.
 */
package com.zennora.router.manager.activity;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import com.zennora.network.util.NetworkUtils;
import com.zennora.router.manager.R;
import com.zennora.router.manager.activity.base.WiFiBaseActivity;
import com.zennora.router.manager.common.util.AppUtils;
import com.zennora.router.manager.common.util.FrequencyUtils;
import com.zennora.router.manager.common.util.IpUtils;
import com.zennora.router.manager.databinding.ActivityWifiDetailBinding;
import com.zennora.utils.Logger;

import java.io.IOException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class WiFiDetailActivity extends WiFiBaseActivity<ActivityWifiDetailBinding> {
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
        return R.layout.activity_wifi_detail;
    }

    @Override
    protected void preInit() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Labels go in before values, so each row is complete once loadWifiInfo fills it. This
        // private refresh is separate from the base class's private toolbar refresh and does not
        // replace it.
        refresh();
        loadWifiInfo();
    }

    @Override
    protected void postInit() {

    }

    private void refresh() {
        // Item numbers are not in label order, so loadWifiInfo must write each value to the same
        // item number as its label here; for example, the gateway value goes to item6.
        binding.wifiInfoItem7.tvLabel.setText(getString(R.string.host) + ":");
        binding.wifiInfoItem6.tvLabel.setText(getString(R.string.gate_way) + ":");
        binding.wifiInfoItem2.tvLabel.setText(getString(R.string.channel) + ":");
        binding.wifiInfoItem3.tvLabel.setText(getString(R.string.dns) + "1:");
        binding.wifiInfoItem4.tvLabel.setText(getString(R.string.dns) + "2:");
        binding.wifiInfoItem8.tvLabel.setText(getString(R.string.mac_address));
        binding.wifiInfoItem9.tvLabel.setText(getString(R.string.subnet_mask) + ":");
        binding.wifiInfoItem1.tvLabel.setText(getString(R.string.broadcast_address) + ":");
        binding.wifiInfoItem5.tvLabel.setText(getString(R.string.frequency) + ":");
    }

    private void loadWifiInfo() {

        binding.tvWifiName.setText(com.zennora.network.util.NetworkUtils.getConnectedWifiName(this));
        WifiManager wifiManager =
                (WifiManager) this.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // DhcpInfo packs each address into an int, which AppUtils.intToIp turns into text. If
        // DhcpInfo is null, the DNS, gateway and mask rows keep only their labels.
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
        if (wifiInfo != null) {
            // The MAC row shows the access point's BSSID, not this device's own address.
            binding.wifiInfoItem8.tvValue.setText(wifiInfo.getBSSID());
            // WifiInfo.getFrequency exists only from API 21, so on older devices the frequency and
            // channel rows stay blank. A reading of 2437 is shown as "2437 MHz" and is also passed
            // to FrequencyUtils.getChannel for the channel row.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                binding.wifiInfoItem5.tvValue.setText(wifiInfo.getFrequency() + " MHz");
                binding.wifiInfoItem2.tvValue.setText(FrequencyUtils.getChannel(wifiInfo.getFrequency()) + "");
            }
        }

        // An IOException from the address lookup is only printed, which leaves the broadcast
        // address row blank.
        try {
            binding.wifiInfoItem1.tvValue.setText(IpUtils.getBroadcastAddress(this).getHostAddress());
        } catch (IOException e) {
            e.printStackTrace();
        }

        // subscribeOn runs the host name lookup on an IO thread. observeOn moves the result to the
        // main thread, because views may only be updated there. The source emits a single onNext
        // and never calls onCompleted.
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
                            // A null or empty name leaves the host row showing only its label.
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
    protected void onDestroy() {
        super.onDestroy();
        hostSubscription.unsubscribe();
    }
}
