/*
 * Stand-in for a part of the PrideFen native-ad SDK that is not in this tree (only its request/
 * package is): makes the child request of one ad of a batch.
 */
package com.pridefen.ads.core;

import com.pridefen.ads.vo.AdsVO;

public final class AdFactory {
    private AdFactory() {
    }

    public static AdRequest createChildRequest(AdsVO adsVO, AdRequest parent) {
        AdRequest child = new AdRequest(parent.getSlotId(), parent.getAdRequestData(), parent.listener);
        child.setAdsVO(adsVO);
        return child;
    }
}
