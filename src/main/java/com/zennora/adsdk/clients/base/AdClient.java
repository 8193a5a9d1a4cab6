package com.zennora.adsdk.clients.base;

import com.zennora.adsdk.AdLoader;

/**
 * One ad network's client: it is handed its loader, then asked to load into the loader's slot.
 */
public interface AdClient {
    void setSlot(AdLoader loader);

    void load();
}
