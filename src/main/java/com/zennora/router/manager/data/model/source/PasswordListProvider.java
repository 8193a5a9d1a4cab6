/*
 * Supplies the list of router entries as RouterInfo objects.
 */
package com.zennora.router.manager.data.model.source;

import com.zennora.router.manager.data.model.RouterInfo;

import java.util.ArrayList;

public interface PasswordListProvider {
    ArrayList<RouterInfo> getRouters();
}
