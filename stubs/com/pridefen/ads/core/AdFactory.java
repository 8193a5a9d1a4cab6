/*
 * Stand-in for a part of the PrideFen native-ad SDK that is not in this tree (only its request/
 * package is): makes the child request of one ad of a batch.
 */
package com.pridefen.ads.core;

import com.pridefen.ads.vo.AdsVO;

public final class AdFactory {
    private AdFactory() {
    }

    public static AdRequest2 createChildRequest(AdsVO adsVO, AdRequest2 parent) {
        AdRequest2 child = new AdRequest2(parent.getSlotId(), parent.getAdRequestData(), parent.listener);
        child.setAdsVO(adsVO);
        return child;
    }
}
