/*
 * Copies the fields of AdRequestData that AdLoader needs into one object, adding the GAID from
 * GaidProvider and the global debug flag. AdLoader reads these package-private fields directly
 * when it builds the query parameters.
 */
package com.pridefen.ads.request;

import com.pridefen.ads.config.GlobalConfig;
import com.pridefen.ads.core.AdRequestData;
import com.pridefen.ads.core.AdType;
import com.pridefen.ads.core.CTAdsCat;
import com.pridefen.ads.core.CTImageRatioType;
import com.pridefen.ads.utils.device.GaidProvider;

import java.util.List;

public final class AdRequestConfig {

    String token;
    /**
     * Read once per instance, when the field initializer runs before the constructor body.
     */
    String gaid = GaidProvider.getGaid();
    boolean isDebug = false;
    AdType adType;
    CTImageRatioType imageRatio;
    CTAdsCat adCategory;
    List<String> keywords;
    String creativeType;

    public AdRequestConfig(AdRequestData adRequestData) {
        token = adRequestData.token;
        isDebug = GlobalConfig.debugMode;
        adType = adRequestData.adType;
        imageRatio = adRequestData.imageRatio;
        adCategory = adRequestData.adCategory;
        keywords = adRequestData.keywords;
        // creativeType in AdRequestData must be non-null, since toString() is called on it.
        creativeType = adRequestData.creativeType.toString();
    }
}
