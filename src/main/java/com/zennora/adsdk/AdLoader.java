package com.zennora.adsdk;

import com.zennora.adsdk.callbacks.AdEventListener;
import com.zennora.adsdk.clients.base.AdClient;
import com.zennora.utils.Logger;

/**
 * One load of one ad unit into a slot, through the client of one ad network.
 */
public class AdLoader {
    private final String adUnitId;
    private AdSlot slot;
    private AdEventListener listener;

    public AdLoader(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdLoader setAdSlot(AdSlot slot) {
        this.slot = slot;
        return this;
    }

    public AdLoader setListener(AdEventListener listener) {
        this.listener = listener;
        return this;
    }

    public AdSlot getSlot() {
        return slot;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public AdEventListener getListener() {
        return listener;
    }

    /**
     * Makes the network's client and starts it; a client that can't be made counts as a failure.
     */
    public void load(Class<? extends AdClient> clientClass) {
        try {
            AdClient client = clientClass.newInstance();
            client.setSlot(this);
            client.load();
        } catch (InstantiationException | IllegalAccessException e) {
            Logger.error("AdLoader load exception", e);
            if (listener != null) {
                listener.onAdFailed();
            }
        }
    }
}
