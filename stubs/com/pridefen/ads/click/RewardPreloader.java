/*
 * Stand-in for a part of the PrideFen native-ad SDK that is not in this tree (only its request/
 * package is): the video ad served from the cache.
 */
package com.pridefen.ads.click;

import com.pridefen.ads.vo.AdCacheModel;

public final class RewardPreloader {
    public static AdCacheModel cachedAd;

    private RewardPreloader() {
    }
}
