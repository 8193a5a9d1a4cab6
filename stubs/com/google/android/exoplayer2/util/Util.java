/*
 * Stand-in for a piece of ExoPlayer's utilities: the platform's SDK level that TraceUtil checks.
 * The served library is not used, since it holds a second TraceUtil beside the one in this tree.
 */
package com.google.android.exoplayer2.util;

import android.os.Build;

public final class Util {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private Util() {
    }
}
