/*
 * Builds the ad request URL from the request settings and device data, then sends it over
 * HttpClient to an AdServerResponseListener or serves a cached video ad. Requests that aren't
 * video or reward video go to the network. A video request also goes to the network when the
 * network is forced, when the video cache is empty, or when the cache is under its limit with no
 * usable entry and loading is allowed. In the remaining cases the cached AdCacheModel is handed to
 * RewardPreloader and the AdRequest, and a failure message is sent if no valid entry exists.
 */
package com.pridefen.ads.request;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.pridefen.ads.click.AppListCache;
import com.pridefen.ads.click.RewardPreloader;
import com.pridefen.ads.config.ApiUrls;
import com.pridefen.ads.config.SdkConfig;
import com.pridefen.ads.core.AdConstants;
import com.pridefen.ads.core.AdLoadCallback;
import com.pridefen.ads.core.AdRequest;
import com.pridefen.ads.core.AdType;
import com.pridefen.ads.core.CTImageRatioType;
import com.pridefen.ads.core.CTMsgEnum;
import com.pridefen.ads.utils.AppContext;
import com.pridefen.ads.utils.HttpClient;
import com.pridefen.ads.utils.Logger;
import com.pridefen.ads.utils.Utils;
import com.pridefen.ads.utils.VideoCache;
import com.pridefen.ads.vo.AdCacheModel;
import com.pridefen.ads.vo.VideoLoadType;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class AdLoader {
    /**
     * Each path ends in HttpClient.request, in onVideoAdReady with LOAD_FROM_CACHE, or in a
     * MSG_ID_AD_DATA_FAIL message, so the AdRequest always gets an outcome.
     */
    public static void loadAds(AdRequest adRequest) {
        AdRequestConfig adRequestConfig = new AdRequestConfig(adRequest.getAdRequestData());
        boolean nativeAd = adRequest.isNativeAd();
        boolean batchRequest = adRequest.isBatchRequest(); // batch request
        int category = adRequest.getBatchCategory(); // batch request category
        int adNum = adRequest.getAdRequestData().adNum; // batch request ad numbers
        boolean wallAd = adRequest.getAdRequestData().integralWall;
        Context context = AppContext.getContext();
        StringBuilder sb;
        // Video and reward video share the video endpoint. Other types use the native or standard
        // endpoint, depending on nativeAd. For NOSENSE the URL is replaced again further down.
        if (adRequestConfig.adType != AdType.VIDEO && adRequestConfig.adType != AdType.REWARD_VIDEO) {
            sb = new StringBuilder(nativeAd ? ApiUrls.nativeAdUrl : ApiUrls.adUrl);
        } else {
            sb = new StringBuilder(ApiUrls.videoAdUrl);
        }
        Map<String, String> params = new HashMap<>();
        params.put("p", "Android");
        params.put("token", adRequestConfig.token);
        params.put("gaid", adRequestConfig.gaid);
        // Device identifiers, locale, network and screen data all go into the query string, and
        // Utils.appendParams writes the map into the URL.
        params.put("aid", Utils.getAndroidId(context));
        params.put("imei", Utils.getImei(context));
        params.put("creativetype", adRequestConfig.creativeType);
        params.put("os", "Android");
        params.put("osv", String.valueOf(Build.VERSION.RELEASE));
        params.put("dt", "phone");
        params.put("icc", Utils.getCountryCode(AppContext.getContext()));
        params.put("nt", String.valueOf(Utils.getNetworkType(context)));
        params.put("gp", Utils.isGooglePlayAvailable(context) ? "1" : "2");
        params.put("img_rule", "3");
        params.put("dmf", Build.MANUFACTURER);
        params.put("dml", Build.MODEL);
        params.put("dpd", Build.PRODUCT);
        params.put("so", "" + context.getResources().getConfiguration().orientation);
        params.put("ds", String.valueOf(context.getResources().getDisplayMetrics().density));
        params.put("mcc", Utils.getMcc(context));
        params.put("mnc", Utils.getMnc(context));
        params.put("cn", Utils.getCarrierName(context));
        // The ad type is sent as its enum ordinal, as is the category below, so reordering the
        // AdType or CTAdsCat constants changes what the server receives.
        params.put("adtype", String.valueOf(adRequestConfig.adType.ordinal()));
        params.put("pn", Utils.getPackageName(context));

        params.put("lang", Locale.getDefault().getLanguage());

        params.put("sv", SdkConfig.getSdkVersion());
        params.put("msv", String.valueOf(Utils.getMsv(context)));
        // The value is "10" in debug mode and "0" otherwise.
        params.put("isdebug", adRequestConfig.isDebug ? "10" : "0");

        // the width is only sent for the known image ratios
        params.put("imgh", "500");
        if (adRequestConfig.imageRatio == CTImageRatioType.RATIO_1_TO_1) {
            params.put("imgw", "500");
        }
        // With RATIO_19_TO_10 the request asks for 950 by 500, which keeps the 19:10 shape (950 /
        // 500 = 1.9).
        if (adRequestConfig.imageRatio == CTImageRatioType.RATIO_19_TO_10) {
            params.put("imgw", "950");
        }

        int[] screenSize = Utils.getScreenSize(AppContext.getContext());
        params.put("screen_w", String.valueOf(screenSize[0]));
        params.put("screen_h", String.valueOf(screenSize[1]));

        params.put("ctbf", AppListCache.getAppListJson());

        // A null category sends an empty adcat instead of leaving the key out.
        if (adRequestConfig.adCategory == null) {
            params.put("adcat", "");
        } else {
            params.put("adcat", String.valueOf(adRequestConfig.adCategory.ordinal()));
        }
        params.put("keywords", Utils.listToString(adRequestConfig.keywords));
        params.put("bast", Utils.getBast(context));

        // NOSENSE requests go to the multi-ad endpoint, and the listener parses their responses as
        // an AdListResponse.
        if (adRequestConfig.adType == AdType.NOSENSE) {
            sb = new StringBuilder(ApiUrls.multiAdUrl);
        }
        // adnum defaults to 1. A batch request overrides both adnum and adcat, so the category
        // chosen above is replaced by the batch category.
        params.put("adnum", "1");
        if (batchRequest) { // batch request
            params.put("adcat", String.valueOf(category));
            params.put("adnum", String.valueOf(adNum));
        }
        if (wallAd) {
            params.put("integral_wall", "1");
        }

        Utils.appendParams(sb, params);

        String url = sb.toString();
        Logger.log(AdConstants.TAG, url);

        // videoLoadType is set on the listener before each network call, so that onResponse can
        // report how the video ad was obtained.
        AdServerResponseListener listener = new AdServerResponseListener(adRequest);

        if (adRequest.getAdType() == AdType.VIDEO || adRequest.getAdType() == AdType.REWARD_VIDEO) {
            // REQUEST_ONLY_NET skips the cache entirely.
            if (adRequest.getVideoLoadType() == VideoLoadType.REQUEST_ONLY_NET) {
                listener.videoLoadType = VideoLoadType.REQUEST_FROM_NET;
                HttpClient.request(url, listener);
            } else {
                Logger.log("AdServerApi", "loadVideoAds: " + url);
                int fileSize = VideoCache.getCacheFileSize();
                Logger.log("AdServerApi", "loadVideoAds: fileSize " + fileSize);
                // A size of 0 means nothing is cached, so the network is used.
                if (fileSize == 0) {
                    listener.videoLoadType = VideoLoadType.REQUEST_FROM_NET;
                    HttpClient.request(url, listener);
                } else {
                    boolean isWifi = Utils.isWifiConnected(AppContext.getContext());
                    // Loading is allowed on Wi-Fi, or on any connection when
                    // SdkConfig.preloadOnMobileData is set.
                    boolean canRequest = SdkConfig.preloadOnMobileData || isWifi;
                    if (canRequest) {
                        // Below videoCacheLimit, a valid cached ad is served and another video is
                        // preloaded, while a missing or invalid entry falls back to the network.
                        // For example, with a limit of 3, a size of 2 takes this branch and a size
                        // of 3 takes the cache-only branch below.
                        if (fileSize < SdkConfig.videoCacheLimit) {
                            AdCacheModel adCacheModel = VideoCache.getCachedAd();
                            if (adCacheModel != null) {
                                if (adCacheModel.isValid()) {
                                    // The cached ad is stored in RewardPreloader before the
                                    // request is told it is ready.
                                    RewardPreloader.cachedAd = adCacheModel;
                                    adRequest.setAdsVO(adCacheModel.adsVO);
                                    adRequest.onVideoAdReady(VideoLoadType.LOAD_FROM_CACHE);

                                    // ask the optional video ads module to preload another video
                                    try {
                                        // The video ads module is reached by reflection, so this
                                        // code runs without it being present. Any failure,
                                        // including a missing class, is only logged.
                                        Class<?> adsClass = Class.forName("com.pridefen.videoads.api.VideoAds");
                                        Field preloadField = adsClass.getDeclaredField("isLoading");
                                        preloadField.setAccessible(true);
                                        // isLoading is a static field, so it is read and written
                                        // with a null receiver. It is set to true before
                                        // preloadVideo is invoked, so a later loadAds that reads
                                        // true skips starting another preload.
                                        boolean isLoading = preloadField.getBoolean(null);
                                        if (!isLoading) {
                                            preloadField.setBoolean(null, true);
                                            Method preloadMethod = adsClass.getDeclaredMethod("preloadVideo", String.class, Context.class, AdLoadCallback.class);
                                            preloadMethod.setAccessible(true);
                                            // The slot id comes from the listener's AdRequest, and
                                            // the callback argument is null.
                                            preloadMethod.invoke(null, listener.adRequest.getSlotId(), AppContext.getContext(), null);
                                            Logger.log("AdServerApi", "reqAdFromNet: invoke -> preloadVideo() isLoading " + !isLoading);
                                        } else {
                                            Logger.log("AdServerApi", "reqAdFromNet: isLoading " + isLoading);
                                        }
                                    } catch (Throwable e) {
                                        Logger.log("AdServerApi", "loadVideoAds: invoke exception -> " + Log.getStackTraceString(e));
                                    }
                                } else {
                                    listener.videoLoadType = VideoLoadType.REQUEST_FROM_NET;
                                    HttpClient.request(url, listener);
                                }
                            } else {
                                listener.videoLoadType = VideoLoadType.REQUEST_FROM_NET;
                                HttpClient.request(url, listener);
                            }
                        } else {
                            // At or above the cache limit no network request is made. If the
                            // cached ad is missing or invalid, the request fails.
                            AdCacheModel adCacheModel = VideoCache.getCachedAd();
                            if (adCacheModel != null && adCacheModel.isValid()) {
                                RewardPreloader.cachedAd = adCacheModel;
                                adRequest.setAdsVO(adCacheModel.adsVO);
                                adRequest.onVideoAdReady(VideoLoadType.LOAD_FROM_CACHE);
                            } else {
                                adRequest.sendMessage(CTMsgEnum.MSG_ID_AD_DATA_FAIL, "no valid cached video ad");
                            }
                        }
                    } else {
                        // Without an allowed connection only the cache is used. A missing or
                        // invalid entry again fails the request.
                        AdCacheModel adCacheModel = VideoCache.getCachedAd();
                        if (adCacheModel != null && adCacheModel.isValid()) {
                            RewardPreloader.cachedAd = adCacheModel;
                            adRequest.setAdsVO(adCacheModel.adsVO);
                            adRequest.onVideoAdReady(VideoLoadType.LOAD_FROM_CACHE);
                        } else {
                            adRequest.sendMessage(CTMsgEnum.MSG_ID_AD_DATA_FAIL, "no valid cached video ad");
                        }
                    }
                }
            }
        } else {
            HttpClient.request(url, listener);
        }
    }
}
