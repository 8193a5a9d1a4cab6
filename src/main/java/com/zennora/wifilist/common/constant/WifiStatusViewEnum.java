/*
 * Maps each status view to its layout and inflates a new view on every createView call.
 */
package com.zennora.wifilist.common.constant;

import android.content.Context;

import com.zennora.utils.ContextUtils;
import com.zennora.wifilist.R;
import com.zennora.wifilist.mvp.base.view.BaseView;
import com.zennora.wifilist.mvp.view.EnabledStatusRelativeLayout;

/**
 * The views that the status header swaps in, each made on first use.
 */
public enum WifiStatusViewEnum {
    OPENNING(R.layout.wifi_openning_layout),
    WIFI_DISABLED(R.layout.wifi_disabled_layout),
    ENABLED(R.layout.status_connected_layout);

    private final int layout;

    WifiStatusViewEnum(int layout) {
        this.layout = layout;
    }

    public BaseView createView(Context context) {
        // ENABLED is built by its own view class, so its layout value is not read here.
        if (this == ENABLED) {
            return EnabledStatusRelativeLayout.inflate(context);
        }
        // The layout's root view must implement BaseView, or this cast fails.
        return (BaseView) ContextUtils.inflate(context, layout);
    }
}
