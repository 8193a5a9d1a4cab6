/*
 * View contract receiving a WakeOnLanManager.WakeState with a device string, plus a refresh hook.
 */
package com.zennora.router.manager.activity.callback;

import com.zennora.router.manager.common.manager.WakeOnLanManager;

public interface WakeView {
    void onWakeResult(WakeOnLanManager.WakeState state,String device);
    void refresh();
}
