/*
 * Stand-in for Google Mobile Ads (not served here; an ad service is not rebuilt): set-up.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, String appId) {
    }
}
