/*
 * Stand-in for a part of the PrideFen native-ad SDK that is not in this tree (only its request/
 * package is): a cached video ad.
 */
package com.pridefen.ads.vo;

public class AdCacheModel {
    public AdsVO adsVO;

    public boolean isValid() {
        return adsVO != null && adsVO.isDataValid();
    }
}
