/*
 * Switches the list screen between the home page and the Wi-Fi-disabled view, and shows or hides a
 * network bar. setPresenter must run before showWifiList or showWifiDisabled, since it creates the
 * disabled view they toggle. Every setter ends in updateNetworkState, which reads both flags and
 * which of the two views is showing.
 */
package com.zennora.wifilist.mvp.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zennora.wifilist.R;
import com.zennora.wifilist.common.constant.WifiStatusViewEnum;
import com.zennora.wifilist.mvp.base.presenter.WifiListPresenter;

/**
 * The list screen's frame: the home page while Wi-Fi is on, the Wi-Fi-disabled view while it is
 * off, and a bar that tells when Wi-Fi has no connection (on mobile data or with no network).
 */
public class BaseTabFrameLayout extends FrameLayout {
    private View disabledView;
    /**
     * Both flags start true, so the bar stays hidden until the presenter reports otherwise.
     */
    private boolean wifiConnected = true;
    private boolean mobileDataEnabled = true;

    public BaseTabFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPresenter(WifiListPresenter presenter) {
        // The disabled view is added over the home page and stays hidden until Wi-Fi is off.
        disabledView = (View) WifiStatusViewEnum.WIFI_DISABLED.createView(getContext());
        ((BaseView) disabledView).setPresenter(presenter);
        disabledView.setVisibility(View.GONE);
        addView(disabledView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void showWifiList() {
        findViewById(R.id.lv_fragment_home).setVisibility(View.VISIBLE);
        disabledView.setVisibility(View.GONE);
        updateNetworkState();
    }

    public void showWifiDisabled() {
        findViewById(R.id.lv_fragment_home).setVisibility(View.GONE);
        disabledView.setVisibility(View.VISIBLE);
        updateNetworkState();
    }

    public void setWifiConnected(boolean connected) {
        wifiConnected = connected;
        updateNetworkState();
    }

    public void setMobileDataEnabled(boolean enabled) {
        mobileDataEnabled = enabled;
        updateNetworkState();
    }

    private void updateNetworkState() {
        TextView bar = findViewById(R.id.tv_network_state);
        // Before setPresenter there is no disabled view, and the list counts as shown.
        boolean listShown = disabledView == null || disabledView.getVisibility() != View.VISIBLE;
        // Example: Wi-Fi on but not connected, with mobile data on, shows the bar with the
        // using-mobile-data text; Wi-Fi off shows the bar whatever the connected flag says.
        bar.setVisibility(wifiConnected && listShown ? View.GONE : View.VISIBLE);
        bar.setText(mobileDataEnabled ? R.string.using_mobile_data : R.string.no_network_connection);
    }
}
