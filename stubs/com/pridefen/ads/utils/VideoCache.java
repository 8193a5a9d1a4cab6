/*
 * Stand-in for a part of the PrideFen native-ad SDK that is not in this tree (only its request/
 * package is): the video-ad cache; this app shows no video ads, so it is empty.
 */
package com.pridefen.ads.utils;

import com.pridefen.ads.vo.AdCacheModel;

public final class VideoCache {
    private VideoCache() {
    }

    public static int getCacheFileSize() {
        return 0;
    }

    public static AdCacheModel getCachedAd() {
        return null;
    }
}
