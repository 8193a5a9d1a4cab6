package com.zennora.wifilist;

import android.app.Activity;
import android.content.Intent;

import com.zennora.wifilist.activity.WYWiFiListActivity;

/**
 * The Wi-Fi list module's entry: whether its parts are on, and how a host screen opens the list.
 */
public class AppConfig {
    /** The extra that carries the page tag of openWifiListPage. */
    public static final String EXTRA_PAGE = "page";

    private static final AppConfig INSTANCE = new AppConfig();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public boolean isWifiListEnabled() {
        return true;
    }

    /** Pull to refresh and the free Wi-Fi search. */
    public boolean isFeatureEnabled() {
        return true;
    }

    public void openWifiListPage(Activity activity, String page) {
        activity.startActivity(new Intent(activity, WYWiFiListActivity.class).putExtra(EXTRA_PAGE, page));
    }

    public void openWifiList(Activity activity) {
        openWifiListPage(activity, null);
    }
}
