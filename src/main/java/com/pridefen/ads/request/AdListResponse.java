/*
 * Parses a decrypted ad-server body that holds several groups of ads into a list of lists of
 * AdsVO, reusing AdResponse.parseAd for each entry. The caller should check hasError() before
 * reading adLists. Any exception during parsing is only logged, so the method returns a partly
 * filled or empty result instead of throwing.
 */
package com.pridefen.ads.request;

import com.pridefen.ads.utils.Logger;
import com.pridefen.ads.utils.Utils;
import com.pridefen.ads.vo.AdsVO;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdListResponse {

    /**
     * Stays null when the body can't be parsed, which makes hasError() return true.
     */
    String errNo;
    String errMsg;
    List<List<AdsVO>> adLists = new ArrayList<>();

    public final boolean hasError() {
        // Any value other than the string "0", including null, counts as an error.
        return !"0".equals(this.errNo);
    }

    public static AdListResponse parse(byte[] responseData, boolean nativeAd) {
        AdListResponse obj = new AdListResponse();
        try {
            String dataString = new String(responseData);
            Logger.debug("AdResponse:::responseDate==" + dataString);
            JSONObject root = new JSONObject(dataString);
            obj.errNo = Utils.getJsonString(root, "err_no");
            obj.errMsg = Utils.getJsonString(root, "err_msg");
            if (!obj.hasError()) {
                // optJSONArray gives null for a missing key, so a success response without
                // "ad_lists" leaves adLists empty.
                JSONArray jAdLists = root.optJSONArray("ad_lists");
                if (jAdLists != null) {
                    int len = jAdLists.length();
                    for (int k = 0; k < len; k++) {
                        // Entries that are not arrays are skipped, so adLists can be shorter than
                        // "ad_lists".
                        JSONArray jAdList = jAdLists.optJSONArray(k);
                        if (jAdList != null) {
                            List<AdsVO> adList = new ArrayList<>();
                            for (int i = 0; i < jAdList.length(); i++) {
                                // A non-object entry throws ClassCastException, and parsing stops
                                // at the catch below. Groups added earlier are kept, but the group
                                // being filled is dropped.
                                JSONObject jobject = (JSONObject) jAdList.get(i);
                                AdsVO adsVO = AdResponse.parseAd(jobject, nativeAd);
                                adList.add(adsVO);
                            }
                            obj.adLists.add(adList);
                        }
                    }
                }
            }
        } catch (Exception exp) {
            Logger.log(exp.getMessage());
        }
        return obj;
    }
}
