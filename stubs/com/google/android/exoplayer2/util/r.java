/*
 * Stand-in for a piece of ExoPlayer's utilities (not served here): the platform's SDK level that
 * the library's trace helper q checks.
 */
package com.google.android.exoplayer2.util;

import android.os.Build;

public final class r {
    public static final int a_3 = Build.VERSION.SDK_INT;

    private r() {
    }
}
