package com.google.android.exoplayer2.util;

import android.annotation.TargetApi;
import android.os.Trace;

public final class TraceUtil {
    public static void beginSection(String sectionName) {
        // Trace sections exist only from API 18, so older devices skip tracing entirely.
        if (Util.SDK_INT >= 18) {
            beginSectionV18(sectionName);
        }
    }

    /**
     * Ends the section most recently begun on this thread; calls must pair with
     * beginSection(String).
     */
    public static void endSection() {
        if (Util.SDK_INT >= 18) {
            endSectionV18();
        }
    }

    @TargetApi(18)
    private static void beginSectionV18(String sectionName) {
        Trace.beginSection(sectionName);
    }

    @TargetApi(18)
    private static void endSectionV18() {
        Trace.endSection();
    }
}
