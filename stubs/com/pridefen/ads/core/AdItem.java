/*
 * Stand-in for a part of the PrideFen native-ad SDK that is not in this tree (only its request/
 * package is): one delivered ad of a batch request.
 */
package com.pridefen.ads.core;

import com.pridefen.ads.vo.AdsVO;

public class AdItem {
    public final AdsVO adsVO;

    public AdItem(AdsVO adsVO) {
        this.adsVO = adsVO;
    }
}
