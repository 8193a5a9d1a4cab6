/*
 * Stand-in for a part of the PrideFen native-ad SDK that is not in this tree (only its request/
 * package is): hands the lists of a multi-list reply on: the first valid ad answers the
 * request.
 */
package com.pridefen.ads.click;

import com.pridefen.ads.core.AdRequest;
import com.pridefen.ads.core.CTMsgEnum;
import com.pridefen.ads.vo.AdsVO;

import java.util.List;

public final class AdRequestHelper {
    private AdRequestHelper() {
    }

    public static void handleAdResults(List<List<AdsVO>> adLists, AdRequest request) {
        for (List<AdsVO> list : adLists) {
            for (AdsVO ad : list) {
                if (ad != null && ad.isDataValid()) {
                    request.setAdsVO(ad);
                    request.sendMessage(CTMsgEnum.MSG_ID_AD_DATA_SUCCESSFUL);
                    return;
                }
            }
        }
        request.sendMessage(CTMsgEnum.MSG_ID_AD_DATA_FAIL, "empty data or invalid data");
    }
}
