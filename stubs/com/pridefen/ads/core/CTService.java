/*
 * Stand-in for a part of the PrideFen native-ad SDK that is not in this tree (only its request/
 * package is): the SDK's entry: set-up with the app key, and the native-ad request.
 */
package com.pridefen.ads.core;

import android.content.Context;

import com.pridefen.ads.request.AdLoader;
import com.pridefen.ads.utils.AppContext;

public final class CTService {
    private CTService() {
    }

    public static void init(Context context, String appKey) {
        AppContext.init(context);
    }

    /**
     * Asks the ad server for one native ad of the slot.
     */
    public static void getAdvanceNative(String slotId, Context context, CTImageRatioType ratio, boolean preload,
            CTAdEventListener listener) {
        AppContext.init(context);
        AdRequestData data = new AdRequestData();
        data.token = slotId;
        data.adType = AdType.NATIVE;
        data.imageRatio = ratio;
        AdLoader.loadAds(new AdRequest(slotId, data, listener));
    }
}
