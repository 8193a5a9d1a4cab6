package com.zennora.wifilist.utils;

import android.support.v4.text.TextUtilsCompat;
import android.support.v4.view.ViewCompat;

import java.util.Locale;

public final class LocaleUtils {
    private LocaleUtils() {
    }

    /** Whether the current language is written right to left. */
    public static boolean isRightToLeft() {
        return TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }
}
