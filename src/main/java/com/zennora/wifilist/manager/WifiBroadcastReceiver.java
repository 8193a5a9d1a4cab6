/*
 * Registers one shared receiver on the application context for the Wi-Fi state, scan, network,
 * supplicant and connectivity broadcasts. Each broadcast first updates ConnectManager and then
 * goes to every WifiStateManager listener, so listeners read a connection state that already
 * reflects it.
 */
package com.zennora.wifilist.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

/**
 * Receives the system's Wi-Fi and connectivity broadcasts while the list screen is open: the
 * connection state goes to ConnectManager first, then every listener of WifiStateManager.
 */
public class WifiBroadcastReceiver extends BroadcastReceiver {
    private static final WifiBroadcastReceiver INSTANCE = new WifiBroadcastReceiver();
    private static Context registeredWith;

    /**
     * Unregisters first, so calling register again does not register the same receiver twice.
     */
    public static void register(Context context) {
        unregister(context);
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // The application context is kept, so the registration is not tied to an activity's
        // lifetime.
        registeredWith = context.getApplicationContext();
        registeredWith.registerReceiver(INSTANCE, filter);
    }

    public static void unregister(Context context) {
        // Only unregisters when registered with the same application context; registeredWith is
        // cleared either way.
        if (registeredWith == context.getApplicationContext()) {
            registeredWith.unregisterReceiver(INSTANCE);
        }
        registeredWith = null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectManager.getInstance().onReceive(context, intent);
        WifiStateManager.getInstance().notifyListeners(intent);
    }
}
