/*
 * Stand-in for Google Mobile Ads (not served here; an ad service is not rebuilt): an ad's size in dp.
 */
package com.google.android.gms.ads;

public class AdSize {
    final int width;
    final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
