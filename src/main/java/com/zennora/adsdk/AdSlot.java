/*
 * Holds the mutable state of one ad request, which AdManager and the ad loaders share. It carries
 * the context and container to show the ad in, the placement id that selects the configuration,
 * the listener that gets results and timing events, and the counters that coordinate several loads
 * at once.
 */
package com.zennora.adsdk;

import android.content.Context;
import android.widget.FrameLayout;

import com.zennora.adsdk.callbacks.AdEventListener;
import com.zennora.adsdk.consts.WiFiADModel;

public class AdSlot {
    private Context context;
    private FrameLayout container;
    /**
     * Whether the slot still waits for its first ad; FacebookClient clears it when it shows one.
     */
    private boolean pending = true;
    /**
     * Counts the facebook unit loads still outstanding. AdManager sets it to the number of ids,
     * takes one off on each failure and treats zero as "all failed".
     */
    private int remaining;
    private String placementId;
    private WiFiADModel model;
    private AdEventListener listener;

    public AdSlot(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public FrameLayout getContainer() {
        return container;
    }

    public void setContainer(FrameLayout container) {
        this.container = container;
    }

    public boolean isPending() {
        return pending;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public int getRemaining() {
        return remaining;
    }

    public void setRemaining(int remaining) {
        this.remaining = remaining;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public WiFiADModel getModel() {
        return model;
    }

    public void setModel(WiFiADModel model) {
        this.model = model;
    }

    public AdEventListener getListener() {
        return listener;
    }

    public void setListener(AdEventListener listener) {
        this.listener = listener;
    }
}
