/*
 * Handles notification action taps. For a non-null intent it first collapses the status bar, then
 * uses the action string to choose which tool activity to open and which event to log. The signal
 * action computes a level with the same five-minute caching rule and RSSI mapping as the main
 * fragment, then runs it through generateStrength before opening SignalStrengthActivity. An
 * unrecognised action opens nothing, but the status bar is still collapsed.
 */
package com.zennora.router.manager.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.os.Build;

import com.zennora.network.util.NetworkUtils;
import com.zennora.router.manager.WiFiExpressApplication;
import com.zennora.router.manager.activity.AppTestActivity;
import com.zennora.router.manager.activity.SecurityCheckActivity;
import com.zennora.router.manager.activity.SignalStrengthActivity;
import com.zennora.router.manager.activity.SpeedTestActivity;
import com.zennora.router.manager.common.manager.EventTracker;

import java.lang.reflect.Method;
import java.util.Random;

public class WifiInfoNotificationBroadCastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        collapseStatusBar(context);
        String action = intent.getAction();
        if ("com.zennora.manager.speed.test".equals(action)) {
            EventTracker.getInstance().logEvent("click_main_speed_test_notification");
            SpeedTestActivity.start(context, false);
        } else if ("com.zennora.manager.app.test".equals(action)) {
            EventTracker.getInstance().logEvent("click_main_app_test_notification");
            AppTestActivity.start(context);
        } else if ("com.zennora.manager.wifi.signal".equals(action)) {
            // The activity receives the generated figure, not the level itself. For example, a
            // level of 85 with a draw of 15 yields 98 - 85 = 13.
            SignalStrengthActivity.start(context, generateStrength(computeSignalStrength(context)));
            EventTracker.getInstance().logEvent("click_main_wifi_singal_strength_notification");
        } else if ("com.zennora.manager.security.check".equals(action)) {
            SecurityCheckActivity.start(context);
            EventTracker.getInstance().logEvent("click_main_security_check_notification");
        }
    }


    /**
     * Collapses the notification shade by reflection on the statusbar system service. The method
     * name depends on the API level: collapse up to 16, collapsePanels after. Any failure, such as
     * a missing method or a refused call, is caught and printed, so the broadcast still goes on to
     * open its activity.
     */
    public static void collapseStatusBar(Context context) {
        try {
            Object statusBarService = context.getSystemService("statusbar");
            Method collapse;
            if (Build.VERSION.SDK_INT <= 16) {
                collapse = statusBarService.getClass().getMethod("collapse");
            } else {
                collapse = statusBarService.getClass().getMethod("collapsePanels");
            }
            collapse.invoke(statusBarService);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws a random 10–19 and cuts it to 98 minus the input when the input is below 98 and the
     * sum would exceed 97; unlike the fragment's version, nothing is stored.
     */
    private int generateStrength(int signalStrength) {
        int random = (int) (Math.random() * 10) + 10;
        if (signalStrength + random > 97 && signalStrength < 98) {
            random = 98 - signalStrength;
        }
        return random;
    }


    /**
     * Within five minutes of the last enhance time, returns the application's cached level capped
     * at 98. Otherwise it recomputes the level from the current RSSI and caches it. With no
     * WifiInfo it returns 0 and the cache is left as it was.
     */
    public int computeSignalStrength(Context context) {
        int strength = 0;
        if (System.currentTimeMillis() - WiFiExpressApplication.getInstance().getLastEnhanceTime() < 5 * 60 * 1000) {
            strength = WiFiExpressApplication.getInstance().getSignalStrength();
            if (strength >= 100) { // 最大也得98
                strength = 98;
            }
        } else {
            android.net.wifi.WifiInfo wifiInfo = NetworkUtils.getWifiInfo(context);
            if (wifiInfo != null) {
                int rssi = wifiInfo.getRssi();
                strength = rssiToStrength(rssi);
                WiFiExpressApplication.getInstance().setSignalStrength(strength);
            }
        }
        return strength;
    }

    /**
     * Uses the same piecewise mapping as the fragment. Integer division truncates toward zero: -50
     * dBm becomes -15, -15/2 is -7, so the level is 93, while -91 or weaker falls through to 0.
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
