package com.google.android.exoplayer2.util;

import android.annotation.TargetApi;
import android.os.Trace;

public final class q {
    public static void a(String sectionName) {
        // Trace sections exist only from API 18, so older devices skip tracing entirely.
        if (r.a_3 >= 18) {
            b(sectionName);
        }
    }

    /**
     * Ends the section most recently begun on this thread; calls must pair with a(String).
     */
    public static void a() {
        if (r.a_3 >= 18) {
            b();
        }
    }

    @TargetApi(18)
    private static void b(String sectionName) {
        Trace.beginSection(sectionName);
    }

    @TargetApi(18)
    private static void b() {
        Trace.endSection();
    }
}
