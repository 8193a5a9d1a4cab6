/*
 * Parses a decrypted single-list ad-server body into AdsVO objects, one for each entry of
 * "ad_list". parse reads err_no first and reads ads only when it is "0". parseAd fills an
 * AdsNativeVO or a plain AdsVO from one JSON entry, and getStringList pulls tracking URL arrays
 * out of nested objects. AdListResponse also calls parseAd for its grouped lists.
 */
package com.pridefen.ads.request;

import android.util.Base64;

import com.pridefen.ads.config.GlobalConfig;
import com.pridefen.ads.utils.Logger;
import com.pridefen.ads.utils.Utils;
import com.pridefen.ads.vo.AdsNativeVO;
import com.pridefen.ads.vo.AdsVO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdResponse {
    String errNo;
    String errMsg;
    List<AdsVO> adList = new ArrayList<>();

    public final boolean hasError() {
        return !"0".equals(this.errNo);
    }

    /**
     * nativeAd selects native ad parsing. A malformed body is only logged, and the returned object
     * still has a null errNo, so hasError() is true.
     */
    public static AdResponse parse(byte[] responseData, boolean nativeAd) {
        AdResponse obj = new AdResponse();
        try {
            String dataString = new String(responseData);
            Logger.debug("AdResponse:::responseDate==" + dataString);
            JSONObject root = new JSONObject(dataString);
            obj.errNo = Utils.getJsonString(root, "err_no");
            obj.errMsg = Utils.getJsonString(root, "err_msg");
            if (!obj.hasError()) {
                // getJSONArray throws when "ad_list" is missing. A success code without it
                // therefore ends parsing with an empty adList, which the listener reports as
                // invalid data.
                JSONArray jadList = root.getJSONArray("ad_list");
                int len = jadList.length();
                for (int i = 0; i < len; i++) {
                    // A non-object entry throws ClassCastException, which the JSONException catch
                    // does not cover. It propagates to the caller, where the listener's catch
                    // turns it into onError.
                    JSONObject jobject = (JSONObject) jadList.get(i);
                    AdsVO adsVO = parseAd(jobject, nativeAd);
                    obj.adList.add(adsVO);
                }
            }
        } catch (JSONException exp) {
            Logger.log(exp.getMessage());
        }
        return obj;
    }

    /**
     * Treats keys as a path: every key except the last names a nested object, and the last names a
     * string array. For example, ("deeplink", "dlsucc_tk_url") reads
     * jobject.deeplink.dlsucc_tk_url. A null jobject, a missing level or a missing array returns
     * Collections.emptyList(), which cannot be added to.
     */
    public static List<String> getStringList(JSONObject jobject, String... keys) {
        if (jobject != null) {
            for (int i = 0; i < keys.length - 1; ++i) {
                jobject = jobject.optJSONObject(keys[i]);
                if (jobject == null) {
                    return Collections.emptyList();
                }
            }

            if (jobject == null) {
                return Collections.emptyList();
            }

            JSONArray jarray = jobject.optJSONArray(keys[keys.length - 1]);
            if (jarray == null) {
                return Collections.emptyList();
            }

            List<String> ret = new ArrayList<>();
            for (int i = 0; i < jarray.length(); ++i) {
                // optString converts non-string elements to text instead of skipping them.
                ret.add(jarray.optString(i));
            }
            return ret;
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * Both branches read the click tokens, ids, landing type, expiry, click URL and pre-click
     * flag. The native branch adds VAST fields, the play count and the native_adobj assets. The
     * plain branch adds deeplink tracking and the pre and bak creatives. JSON errors propagate to
     * the caller.
     */
    static AdsVO parseAd(JSONObject jobject, boolean nativeAd) throws JSONException {
        AdsVO adsVO;
        if (nativeAd) {
            AdsNativeVO nativeVO = new AdsNativeVO();
            JSONArray jclkArray = jobject.optJSONArray("clk_tks");
            if (jclkArray != null && jclkArray.length() > 0) {
                for (int j = 0; j < jclkArray.length(); j++) {
                    AdsVO.QuickClickHelper quickClickHelper = new AdsVO.QuickClickHelper();
                    // Each clk_tks element must be an object, otherwise the cast throws and the
                    // whole ad fails.
                    JSONObject jclkObj = (JSONObject) jclkArray.get(j);
                    quickClickHelper.url = jclkObj.optString("url");
                    quickClickHelper.type = jclkObj.optInt("type");
                    nativeVO.quickClickHelpers.add(quickClickHelper);
                }
            }
            nativeVO.final_url = Utils.getJsonString(jobject, "final_url");
            nativeVO.adid = Utils.getJsonString(jobject, "adid");
            nativeVO.impid = Utils.getJsonString(jobject, "impid");
            nativeVO.landingType = AdsVO.LandingType.fromValue(Utils.getJsonString(jobject, "landing_type"));
            // A missing expiry becomes -1.
            nativeVO.expireTime = jobject.optLong("ad_expire_time", -1);
            nativeVO.clickUrl = Utils.getJsonString(jobject, "clk_url");
            nativeVO.vastUrl = Utils.getJsonString(jobject, "vast_url");
            nativeVO.vastWrapObj = Utils.getJsonString(jobject, "vast_wrap_obj");
            // play_num defaults to 3 when absent.
            nativeVO.playNum = jobject.optInt("play_num", 3);

            String preclk = Utils.getJsonString(jobject, "pre_click");
            // Only the exact string "1" enables pre-click. Any other value, including a missing
            // key, leaves it false.
            if ("1".equals(preclk)) {
                nativeVO.preClick = true;
            } else {
                nativeVO.preClick = false;
            }

            // Native ads take click and impression tracking from top-level arrays, while the plain
            // branch reads them inside bak_creative.
            nativeVO.bak_clk_tk_url = getStringList(jobject, "clk_tk_url");
            nativeVO.bak_imp_tk_url = getStringList(jobject, "imp_tk_url");
            nativeVO.bak_img_url = Utils.getJsonString(jobject, "bak_creative", "img", "img_url");

            nativeVO.nativeData = new AdsNativeVO.NativeAdData();
            // Each asset is read from the native_adobj object through a key path.
            nativeVO.nativeData.icon = Utils.getJsonString(jobject, "native_adobj", "icon");
            nativeVO.nativeData.title = Utils.getJsonString(jobject, "native_adobj", "title");
            nativeVO.nativeData.image = Utils.getJsonString(jobject, "native_adobj", "image");
            nativeVO.nativeData.desc = Utils.getJsonString(jobject, "native_adobj", "desc");
            nativeVO.nativeData.button = Utils.getJsonString(jobject, "native_adobj", "button");
            nativeVO.nativeData.star = Utils.getJsonString(jobject, "native_adobj", "star");
            nativeVO.nativeData.choicesLinkUrl = Utils.getJsonString(jobject, "native_adobj", "choices_link_url");

            adsVO = nativeVO;
        } else {
            adsVO = new AdsVO();
            JSONArray jclkArray = jobject.optJSONArray("clk_tks");
            if (jclkArray != null && jclkArray.length() > 0) {
                for (int j = 0; j < jclkArray.length(); j++) {
                    AdsVO.QuickClickHelper quickClickHelper = new AdsVO.QuickClickHelper();
                    JSONObject jclkObj = (JSONObject) jclkArray.get(j);
                    quickClickHelper.url = jclkObj.optString("url");
                    quickClickHelper.type = jclkObj.optInt("type");
                    adsVO.quickClickHelpers.add(quickClickHelper);
                }
            }
            adsVO.final_url = Utils.getJsonString(jobject, "final_url");
            adsVO.adid = Utils.getJsonString(jobject, "adid");
            adsVO.impid = Utils.getJsonString(jobject, "impid");
            adsVO.landingType = AdsVO.LandingType.fromValue(Utils.getJsonString(jobject, "landing_type"));

            adsVO.dlSuccTrackUrl = getStringList(jobject, "deeplink", "dlsucc_tk_url");
            adsVO.dlFailTrackUrl = getStringList(jobject, "deeplink", "dlfail_tk_url");

            adsVO.expireTime = jobject.optLong("ad_expire_time", -1);
            adsVO.clickUrl = Utils.getJsonString(jobject, "clk_url");

            String preclk = Utils.getJsonString(jobject, "pre_click");
            if ("1".equals(preclk)) {
                adsVO.preClick = true;
            } else {
                adsVO.preClick = false;
            }

            adsVO.pre_type = AdsVO.CreativeType.fromValue(Utils.getJsonString(jobject, "pre_creative", "creative_type"));
            adsVO.pre_img_url = Utils.getJsonString(jobject, "pre_creative", "img", "img_url");
            adsVO.pre_html = Utils.getJsonString(jobject, "pre_creative", "html");
            // When GlobalConfig.base64Html is set, the HTML arrives Base64-encoded and is decoded
            // with the platform charset. Base64.decode throws IllegalArgumentException on bad
            // input, which parse does not catch.
            if (GlobalConfig.base64Html) {
                adsVO.pre_html = new String(Base64.decode(adsVO.pre_html, Base64.DEFAULT));
            }
            adsVO.pre_clk_tk_url = getStringList(jobject, "pre_creative", "pre_clk_tk_url");
            adsVO.pre_imp_tk_url = getStringList(jobject, "pre_creative", "pre_imp_tk_url");

            adsVO.bak_type = AdsVO.CreativeType.fromValue(Utils.getJsonString(jobject, "bak_creative", "creative_type"));
            adsVO.bak_img_url = Utils.getJsonString(jobject, "bak_creative", "img", "img_url");
            adsVO.bak_html = Utils.getJsonString(jobject, "bak_creative", "html");
            if (GlobalConfig.base64Html) {
                adsVO.bak_html = new String(Base64.decode(adsVO.bak_html, Base64.DEFAULT));
            }
            adsVO.bak_clk_tk_url = getStringList(jobject, "bak_creative", "bak_clk_tk_url");
            adsVO.bak_imp_tk_url = getStringList(jobject, "bak_creative", "bak_imp_tk_url");
            adsVO.bak_video_url = Utils.getJsonString(jobject, "bak_creative", "video_url");
        }
        return adsVO;
    }
}
