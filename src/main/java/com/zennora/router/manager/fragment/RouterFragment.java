package com.zennora.router.manager.fragment;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zennora.router.manager.activity.callback.SignalLevelProvider;
import com.zennora.router.manager.common.util.AppUtils;

/**
 * The router's own page: the web page at the Wi-Fi gateway's address, loaded again by refresh().
 */
public class RouterFragment extends Fragment {
    private WebView webView;
    private SignalLevelProvider host;

    /** The screen that hosts this page among its tabs. */
    public void setHost(SignalLevelProvider host) {
        this.host = host;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(inflater.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        refresh();
        return webView;
    }

    /** Loads the gateway's page; the gateway is read again, since the network may have changed. */
    public void refresh() {
        DhcpInfo dhcp = ((WifiManager) webView.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getDhcpInfo();
        if (dhcp != null && dhcp.gateway != 0) {
            webView.loadUrl("http://" + AppUtils.intToIp(dhcp.gateway) + "/");
        }
    }
}
