package com.zennora.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Facts about the device's display.
 */
public final class SystemUtil {
    private SystemUtil() {
    }

    /**
     * The screen size in pixels, as "width*height".
     */
    public static String getResolution(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }
}
