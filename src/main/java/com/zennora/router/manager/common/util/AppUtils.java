package com.zennora.router.manager.common.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zennora.utils.PreferenceStore;

/**
 * Helpers shared by the app's screens.
 */
public final class AppUtils {
    private AppUtils() {
    }

    public static void setSoftInputVisible(Activity activity, View view, boolean visible) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (visible) {
            manager.showSoftInput(view, 0);
        } else {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Counts a finished check (the rate dialog shows at certain counts).
     */
    public static void markOptimized() {
        PreferenceStore store = PreferenceStore.getInstance();
        store.putInt("check_num", store.getInt("check_num", 0) + 1);
    }

    public static int dpToPx(Context context, float dp) {
        return Math.max(1, Math.round(dp * context.getResources().getDisplayMetrics().density));
    }
}
