/*
 * Samples the device's traffic counters and reports per-interval speeds for the Wi-Fi and mobile
 * links, plus the current signal level. Each getWifiInfoList call reads the TrafficStats totals
 * and subtracts the mobile counters to get the Wi-Fi share. It divides the growth since the stored
 * sample by the elapsed time, then overwrites that sample, so every call starts a new interval.
 * Calls through getConnectionInfo also start a new interval. The method is synchronized, so
 * concurrent callers cannot interleave reading and storing the sample.
 */
package com.zennora.router.manager.data.model;

import android.content.Context;
import android.net.TrafficStats;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;

import com.zennora.network.util.NetworkUtils;
import com.zennora.router.manager.R;
import com.zennora.router.manager.data.bean.WiFiInfoBean;
import com.zennora.router.manager.data.model.contract.WifiInfoSource;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's networks from WifiManager and TrafficStats. Speeds are the bytes counted since the
 * previous call, in bits per second: Wi-Fi is the total less mobile data.
 */
public class WifiInfoProvider implements WifiInfoSource {
    private final Context context;
    /**
     * Zero until the first sample, which is how getWifiInfoList tells that no interval exists yet.
     */
    private long lastTime;
    private long lastWifiRx;
    private long lastWifiTx;
    private long lastMobileRx;
    private long lastMobileTx;

    public WifiInfoProvider(Context context) {
        // Keeps the application context, so the provider does not hold on to whichever Activity or
        // other component created it.
        this.context = context.getApplicationContext();
    }

    /**
     * The connected network's signal level from 0 to 100, or 0 without a connection.
     */
    @Override
    public int getSignal() {
        WifiInfo info = NetworkUtils.getWifiInfo(context);
        return info == null ? 0 : WifiManager.calculateSignalLevel(info.getRssi(), 101);
    }

    @Override
    public WiFiInfoBean getConnectionInfo() {
        List<WiFiInfoBean> list = getWifiInfoList();
        // Index 0 is the Wi-Fi entry. This call also advances the stored sample like any other
        // call.
        return list.get(0);
    }

    @Override
    public synchronized List<WiFiInfoBean> getWifiInfoList() {
        long now = SystemClock.elapsedRealtime();
        long mobileRx = counted(TrafficStats.getMobileRxBytes());
        long mobileTx = counted(TrafficStats.getMobileTxBytes());
        long wifiRx = Math.max(0, counted(TrafficStats.getTotalRxBytes()) - mobileRx);
        long wifiTx = Math.max(0, counted(TrafficStats.getTotalTxBytes()) - mobileTx);
        long elapsed = now - lastTime;
        // With no previous sample or a non-positive interval, every speed is reported as 0, which
        // also keeps bps from dividing by zero.
        boolean first = lastTime == 0 || elapsed <= 0;
        String ssid = NetworkUtils.getSsid(context);
        List<WiFiInfoBean> list = new ArrayList<>();
        list.add(new WiFiInfoBean(ssid == null ? context.getString(R.string.wifi) : ssid,
                first ? 0 : bps(wifiRx - lastWifiRx, elapsed), first ? 0 : bps(wifiTx - lastWifiTx, elapsed)));
        list.add(new WiFiInfoBean(context.getString(R.string.mobile_data),
                first ? 0 : bps(mobileRx - lastMobileRx, elapsed), first ? 0 : bps(mobileTx - lastMobileTx, elapsed)));
        lastTime = now;
        lastWifiRx = wifiRx;
        lastWifiTx = wifiTx;
        lastMobileRx = mobileRx;
        lastMobileTx = mobileTx;
        return list;
    }

    private static long counted(long bytes) {
        // Counters the device cannot report come back as UNSUPPORTED and are counted as 0 bytes.
        return bytes == TrafficStats.UNSUPPORTED ? 0 : bytes;
    }

    private static long bps(long bytes, long elapsedMs) {
        // Negative growth counts as 0. For example, 250,000 bytes over 2,000 ms gives 250,000 × 8
        // × 1000 / 2000 = 1,000,000 bit/s.
        return Math.max(0, bytes) * 8 * 1000 / elapsedMs;
    }
}
