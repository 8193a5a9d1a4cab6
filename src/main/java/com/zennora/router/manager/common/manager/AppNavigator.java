package com.zennora.router.manager.common.manager;

import android.app.Activity;
import android.content.Intent;

import com.zennora.router.manager.activity.WiFiDetailActivity;
import com.zennora.router.manager.activity.setting.AboutUsActivity;
import com.zennora.router.manager.activity.setting.HelpActivity;
import com.zennora.router.manager.activity.setting.PolicyActivity;

/**
 * Opens the app's screens.
 */
public final class AppNavigator {
    private AppNavigator() {
    }

    public static void openWifiInfo(Activity activity) {
        activity.startActivity(new Intent(activity, WiFiDetailActivity.class));
    }

    public static void openHelp(Activity activity) {
        activity.startActivity(new Intent(activity, HelpActivity.class));
    }

    public static void openPolicy(Activity activity) {
        activity.startActivity(new Intent(activity, PolicyActivity.class));
    }

    public static void openAboutUs(Activity activity) {
        activity.startActivity(new Intent(activity, AboutUsActivity.class));
    }
}
