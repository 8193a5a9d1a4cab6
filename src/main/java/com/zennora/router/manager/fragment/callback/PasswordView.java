/*
 * Callback that receives the loaded list of router entries.
 */
package com.zennora.router.manager.fragment.callback;

import com.zennora.router.manager.data.model.RouterInfo;

import java.util.ArrayList;

public interface PasswordView {
    void onPasswordsLoaded(ArrayList<RouterInfo> routerList);
}
