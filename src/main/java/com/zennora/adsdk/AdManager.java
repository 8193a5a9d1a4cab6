/*
 * Sends an ad request for one placement to the ad network clients and chains fallbacks between
 * them when a load fails. init stores the placement list and starts the SDKs. Each load method
 * looks up the placement's AdConfigItem and starts an AdLoader, whose listener adapter reports
 * elapsed time to the slot's listener. All facebook units of a placement are started one after
 * another without waiting, and the slot's remaining counter decides when all have failed, which
 * hands over to loadYeahmobiAd. A failed loadYeahmobiAd in turn moves on to loadAdmobAd.
 */
package com.zennora.adsdk;

import android.content.Context;
import android.text.TextUtils;

import com.pridefen.ads.core.CTService;
import com.google.android.gms.ads.MobileAds;
import com.zennora.adsdk.callbacks.AdEventListener;
import com.zennora.adsdk.clients.AdmobClient;
import com.zennora.adsdk.clients.FacebookClient;
import com.zennora.adsdk.clients.YmobiClient;

import java.util.ArrayList;
import java.util.List;

public class AdManager {
    /**
     * findAdConfig scans this list, so init must run before any load method or the scan throws a
     * NullPointerException.
     */
    private List<AdConfigItem> adList;

    //单例模式
    private static AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    private AdManager() {
    }

    /**
     * Holds the ad unit ids of one placement for each network: facebookIds may hold several ids,
     * the other networks one each.
     */
    public static class AdConfigItem {
        private String placement;
        private List<String> facebookIds;
        private String admobId;
        private String yeahmobiId;

        public String getPlacement() {
            return placement;
        }

        public void setPlacement(String placement) {
            this.placement = placement;
        }

        public List<String> getFacebookIds() {
            return facebookIds;
        }

        /**
         * The list is created on first use, so getFacebookIds returns null until an id is added.
         * Duplicate ids are kept.
         */
        public void addFacebookId(String facebookId) {
            if (facebookIds == null) {
                facebookIds = new ArrayList<>();
            }
            facebookIds.add(facebookId);
        }

        public String getAdmobId() {
            return admobId;
        }

        public void setAdmobId(String admobId) {
            this.admobId = admobId;
        }

        public String getYeahmobiId() {
            return yeahmobiId;
        }

        public void setYeahmobiId(String yeahmobiId) {
            this.yeahmobiId = yeahmobiId;
        }
    }

    /**
     * An AdEventListener that does nothing, so the anonymous listeners below override only the
     * callbacks they need.
     */
    class AdListenerAdapter implements AdEventListener {
        @Override
        public void onAdLoaded() {
        }

        @Override
        public void onAdFailed() {
        }

        @Override
        public void onAdEvent(String type, String key, String value) {
        }
    }

    /**
     * The raw List is stored as given. Its elements must be AdConfigItem, or iterating it in
     * findAdConfig throws a ClassCastException.
     */
    public void init(Context context, String admobAppId, String yeahmobAppKey, List adList) {
        this.adList = adList;
        MobileAds.initialize(context, admobAppId);
        CTService.init(context, yeahmobAppKey);
    }

    /**
     * Returns without a callback on a null slot, an empty placement id or a placement with no
     * config. When facebook ids exist, remaining is set to their count before any loader starts,
     * so each failure callback can count down. When there are none, the slot goes straight to
     * loadYeahmobiAd.
     */
    public void loadFacebookAd(AdSlot adSlot) {
        if (adSlot == null || TextUtils.isEmpty(adSlot.getPlacementId())) {
            return;
        }

        AdConfigItem adConfigItem = findAdConfig(adSlot.getPlacementId());
        if (adConfigItem != null) {
            if (adConfigItem.getFacebookIds() != null && adConfigItem.getFacebookIds().size() > 0) {
                // For example, three ids set remaining to 3, and the third failure brings it to 0
                // and starts the fallback.
                adSlot.setRemaining(adConfigItem.getFacebookIds().size());
                for (String facebookId : adConfigItem.getFacebookIds()) {
                    loadFacebookAdUnit(adSlot, facebookId);
                }
            } else {
                loadYeahmobiAd(adSlot);
            }
        }
    }

    private void loadFacebookAdUnit(AdSlot adSlot, String facebookId) {
        final long startTime = System.currentTimeMillis();
        new AdLoader(facebookId).setAdSlot(adSlot).setListener(new AdListenerAdapter() {
            @Override
            public void onAdFailed() {
                // The time is the number of milliseconds since this unit's load began.
                adSlot.getListener().onAdEvent("facebook_ad_failed", "time", String.valueOf(System.currentTimeMillis() - startTime));
                adSlot.setRemaining(adSlot.getRemaining() - 1);
                // Only the last unit to fail reports failure and starts the fallback. A success
                // only logs an event and leaves remaining unchanged.
                if (adSlot.getRemaining() == 0) {
                    adSlot.getListener().onAdFailed();

                    loadYeahmobiAd(adSlot);
                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adSlot.getListener().onAdEvent("facebook_ad_success", "time", String.valueOf(System.currentTimeMillis() - startTime));
            }
        }).load(FacebookClient.class);
    }

    /**
     * Loads the placement's admob unit, or moves on to loadYeahmobiAd when no admob id is set.
     * Both callbacks check for a null slot listener before forwarding.
     */
    public void loadAdmobAd(final AdSlot adSlot) {
        if (adSlot == null || TextUtils.isEmpty(adSlot.getPlacementId())) {
            return;
        }

        AdConfigItem adConfigItem = findAdConfig(adSlot.getPlacementId());
        if (adConfigItem != null) {
            if (!TextUtils.isEmpty(adConfigItem.getAdmobId())) {
                final long startTime = System.currentTimeMillis();
                new AdLoader(adConfigItem.getAdmobId()).setAdSlot(adSlot).setListener(new AdListenerAdapter() {
                    @Override
                    public void onAdFailed() {
                        if (adSlot.getListener() != null) {
                            adSlot.getListener().onAdEvent("admob_ad_failed", "time", String.valueOf(System.currentTimeMillis() - startTime));
                            adSlot.getListener().onAdFailed();
                        }
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        if (adSlot.getListener() != null) {
                            adSlot.getListener().onAdEvent("admob_ad_success", "time", String.valueOf(System.currentTimeMillis() - startTime));
                            adSlot.getListener().onAdLoaded();
                        }
                    }
                }).load(AdmobClient.class);
            } else {
                loadYeahmobiAd(adSlot);
            }
        }
    }

    /**
     * Does nothing when the placement has no yeahmobi id. On failure it logs the elapsed time and
     * passes the slot on to loadAdmobAd.
     */
    public void loadYeahmobiAd(final AdSlot adSlot) {
        if (adSlot == null || TextUtils.isEmpty(adSlot.getPlacementId())) {
            return;
        }

        AdConfigItem adConfigItem = findAdConfig(adSlot.getPlacementId());
        if (adConfigItem != null) {
            if (!TextUtils.isEmpty(adConfigItem.getYeahmobiId())) {
                final long startTime = System.currentTimeMillis();
                new AdLoader(adConfigItem.getYeahmobiId()).setAdSlot(adSlot).setListener(new AdListenerAdapter() {
                    @Override
                    public void onAdLoaded() {
                        if (adSlot.getListener() != null) {
                            adSlot.getListener().onAdEvent("yeahmobi_ad_success", "time", String.valueOf(System.currentTimeMillis() - startTime));
                            adSlot.getListener().onAdLoaded();
                        }
                    }

                    @Override
                    public void onAdFailed() {
                        adSlot.getListener().onAdEvent("yeahmobi_ad_failed", "time", String.valueOf(System.currentTimeMillis() - startTime));
                        loadAdmobAd(adSlot);
                    }
                }).load(YmobiClient.class);

            }
        }
    }

    /**
     * A linear scan that returns the first entry whose placement matches, or null. An entry with a
     * null placement makes equals throw a NullPointerException here.
     */
    private AdConfigItem findAdConfig(String placement) {
        AdConfigItem adConfigItem = null;
        for (AdConfigItem adItem : adList) {
            if (adItem.getPlacement().equals(placement)) {
                adConfigItem = adItem;
                break;
            }
        }
        return adConfigItem;
    }
}
