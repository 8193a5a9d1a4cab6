/*
 * Chooses what the status header shows from the Wi-Fi switch, ConnectManager's state and the last
 * scan in StoreManager. update tests in a fixed order: Wi-Fi off first, then each connection
 * state, and with no connection either a scanning view while the scan list is empty or the count
 * and names of the open networks. It also shares the connected network's name with a picture
 * through the system chooser.
 */
package com.zennora.wifilist.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.zennora.wifilist.R;
import com.zennora.wifilist.common.constant.WiFiState;
import com.zennora.wifilist.manager.ConnectManager;
import com.zennora.wifilist.mvp.base.presenter.BasePresenter;
import com.zennora.wifilist.mvp.model.StoreManager;
import com.zennora.wifilist.mvp.model.pojo.WifiYouAccessPoint;
import com.zennora.wifilist.mvp.view.ApStatusFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page's status header: Wi-Fi state, the connection and its internet access, or the free
 * networks nearby when there is no connection.
 */
public class ApStatusPresenter extends BasePresenter {
    /** The error code of a connection that failed on its identity; others fail on the password. */
    public static final String ID_ERROR = "id_error";

    private final ApStatusFrameLayout view;

    public ApStatusPresenter(Context context, ApStatusFrameLayout view) {
        super(context);
        this.view = view;
        // The view gets this presenter so its buttons can call back into it.
        view.setPresenter(this);
    }

    public void update() {
        ConnectManager connect = ConnectManager.getInstance();
        String state = connect.getConnectivityState();
        // Wi-Fi off wins over any stored state, since ConnectManager may still hold one from
        // before.
        if (!wifiManager().isWifiEnabled()) {
            view.showWifiDisabled();
        } else if (WiFiState.CONNECTIVITY_CONNECTING.equals(state)) {
            view.showAuthenticating(connect.getConnectingSsid());
        } else if (WiFiState.CONNECTIVITY_FAILED.equals(state)) {
            // Failures are reported with the authentication error code, as text.
            view.showConnectFailed(connect.getFailedSsid(), String.valueOf(WifiManager.ERROR_AUTHENTICATING));
        } else if (WiFiState.CONNECTIVITY_CHECKING.equals(state)) {
            view.showCheckingNetwork(connect.getConnectedSsid());
        } else if (WiFiState.CONNECTIVITY_CONNECTED_ONLINE.equals(state)) {
            view.showConnectedInternet(connect.getConnectedSsid());
            // Sharing is offered once the network is known to reach the internet.
            view.setShareVisible(true);
        } else if (WiFiState.CONNECTIVITY_NEED_REDIRECT.equals(state)) {
            view.showNeedRedirect(connect.getConnectedSsid(), connect.getPortalUrl());
        } else if (WiFiState.CONNECTIVITY_NO_INTERNET.equals(state)) {
            view.showNotConnected(connect.getConnectedSsid());
        } else if (StoreManager.getInstance().getAccessPoints().isEmpty()) {
            view.showScanning();
        } else {
            onSearchFreeWifi();
        }
    }

    /** Lists the open networks of the last scan. */
    public void onSearchFreeWifi() {
        List<String> names = new ArrayList<String>();
        for (WifiYouAccessPoint accessPoint : StoreManager.getInstance().getAccessPoints()) {
            // Only access points with status FREE count, in StoreManager's order.
            if (accessPoint.getStatus() == WifiYouAccessPoint.AP_STATUS.FREE) {
                names.add(accessPoint.getSsid());
            }
        }
        // Names are joined with two spaces. Example: open networks "Cafe" and "Lib" give the count
        // 2 and "Cafe  Lib".
        view.showFreeWifi(context.getString(R.string.free_wifi_number, names.size()), TextUtils.join("  ", names));
    }

    /** Shares the picture of the connection with the connected network's name. */
    public void onShareClick(Bitmap bitmap) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_connected_text, ConnectManager.getInstance().getConnectedSsid()));
        // The bitmap is written to the shared image store; a null result leaves a text-only share.
        String image = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "wifi", null);
        if (image != null) {
            share.setType("image/png");
            share.putExtra(Intent.EXTRA_STREAM, Uri.parse(image));
        } else {
            share.setType("text/plain");
        }
        // The application context has no task of its own, so the chooser needs
        // FLAG_ACTIVITY_NEW_TASK to start.
        context.startActivity(Intent.createChooser(share, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
