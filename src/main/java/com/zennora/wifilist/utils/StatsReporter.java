package com.zennora.wifilist.utils;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;

/**
 * The module's analytics: each screen that starts is reported as a page.
 */
public final class StatsReporter {
    private StatsReporter() {
    }

    public static void reportActivityStart(Activity activity) {
        MobclickAgent.onPageStart(activity.getClass().getSimpleName());
    }
}
