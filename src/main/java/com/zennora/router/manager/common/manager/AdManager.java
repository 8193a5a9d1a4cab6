package com.zennora.router.manager.common.manager;

import android.app.Activity;
import android.widget.FrameLayout;

import com.zennora.adsdk.AdSlot;
import com.zennora.adsdk.callbacks.AdEventListener;
import com.zennora.adsdk.consts.WiFiADModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's entry to the ad SDK: sets it up once with the six placements, then asks it for an ad
 * in a screen's box, starting the chain Facebook, Yeahmobi, AdMob.
 */
public final class AdManager {
    private static final String[] PLACEMENTS = {"splash_page", "app_test_page", "speed_test_page",
            "speed_protection_page", "optimize_signal_page", "security_check_page"};
    private static final AdManager INSTANCE = new AdManager();

    private boolean initialized;

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void loadAd(Activity activity, FrameLayout container, String placement, WiFiADModel model) {
        loadAdWithListener(activity, container, placement, model, null);
    }

    public void showAd(Activity activity, FrameLayout container, String placement, WiFiADModel model) {
        loadAdWithListener(activity, container, placement, model, null);
    }

    public void loadAdWithListener(Activity activity, FrameLayout container, String placement, WiFiADModel model,
                                   AdEventListener listener) {
        init(activity);
        AdSlot slot = new AdSlot(activity);
        slot.setContainer(container);
        slot.setPlacementId(placement);
        slot.setModel(model);
        // The SDK calls the slot's listener without checking it.
        slot.setListener(listener != null ? listener : new AdEventListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailed() {
            }

            @Override
            public void onAdEvent(String resType, String key, String value) {
            }
        });
        com.zennora.adsdk.AdManager.getInstance().loadFacebookAd(slot);
    }

    /**
     * Each placement gets a Facebook, a Yeahmobi and an AdMob unit named after it.
     */
    private synchronized void init(Activity activity) {
        if (initialized) {
            return;
        }
        List<com.zennora.adsdk.AdManager.AdConfigItem> items = new ArrayList<>();
        for (String placement : PLACEMENTS) {
            com.zennora.adsdk.AdManager.AdConfigItem item = new com.zennora.adsdk.AdManager.AdConfigItem();
            item.setPlacement(placement);
            item.addFacebookId("fb_" + placement);
            item.setYeahmobiId(placement);
            item.setAdmobId("admob_" + placement);
            items.add(item);
        }
        com.zennora.adsdk.AdManager.getInstance().init(activity.getApplicationContext(), "router_manager_admob",
                "router_manager", items);
        initialized = true;
    }
}
