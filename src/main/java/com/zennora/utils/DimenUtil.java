/*
 * Converts dp to pixels by multiplying by the display density and rounding; e.g. at density 1.5, 3
 * dp is 4.5 and rounds to 5 px.
 */
package com.zennora.utils;

import android.content.Context;

/**
 * Converts density-independent pixels to pixels.
 */
public final class DimenUtil {
    private DimenUtil() {
    }

    public static int dp2px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
