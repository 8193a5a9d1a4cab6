package com.zennora.wifilist.manager;

import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the Wi-Fi broadcasts that WifiBroadcastReceiver receives, and ConnectManager's internet
 * check, on to the module's screens.
 */
public class WifiStateManager {
    /** Sent by ConnectManager when its internet check has a result. */
    public static final String ACTION_CONNECTIVITY_CHECKED = "com.zennora.wifilist.CONNECTIVITY_CHECKED";

    public interface WifiStateListener {
        void onWifiStateChanged(Intent intent);
    }

    private static final WifiStateManager INSTANCE = new WifiStateManager();

    private final List<WifiStateListener> listeners = new CopyOnWriteArrayList<WifiStateListener>();

    public static WifiStateManager getInstance() {
        return INSTANCE;
    }

    public void addListener(WifiStateListener listener) {
        listeners.add(listener);
    }

    public void removeListener(WifiStateListener listener) {
        listeners.remove(listener);
    }

    public void notifyListeners(Intent intent) {
        for (WifiStateListener listener : listeners) {
            listener.onWifiStateChanged(intent);
        }
    }
}
