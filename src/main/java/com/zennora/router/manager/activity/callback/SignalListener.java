/*
 * Callback receiving an int signal level; WiFiSignalActivity implements it and registers with its
 * presenter.
 */
package com.zennora.router.manager.activity.callback;

public interface SignalListener {

    void onSignalChanged(int signalLevel);
}
