package com.zennora.router.manager.common.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zennora.guide.GuidePageActivity;

/**
 * Rating: the app's store page (the store app, else its web page), with the rating guide over it.
 */
public final class RateUtils {
    private RateUtils() {
    }

    public static void openRatePage(Activity activity) {
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        if (store.resolveActivity(activity.getPackageManager()) == null) {
            store.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
        }
        activity.startActivity(store);
        GuidePageActivity.start(activity);
    }
}
