/*
 * Stand-in for Google Mobile Ads (not served here; an ad service is not rebuilt): the listener of an ad view.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
