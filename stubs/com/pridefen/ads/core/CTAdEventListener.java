/*
 * Stand-in for a part of the PrideFen native-ad SDK that is not in this tree (only its request/
 * package is): the SDK's listener of one native-ad request: onAdviewGotAdSucceed when the ad is
 * ready, onAdviewGotAdFail when it failed; the others are the SDK's click and impression events.
 */
package com.pridefen.ads.core;

import com.pridefen.ads.vo.AdsNativeVO;

public interface CTAdEventListener {
    void onAdsVoGotAdSucceed(AdsNativeVO adsNativeVO);

    void onAdviewGotAdSucceed(CTNative adItem);

    void b(CTNative adItem);

    void onAdviewGotAdFail(CTNative adItem);

    void d(CTNative adItem);

    void e(CTNative adItem);

    void f(CTNative adItem);

    void g(CTNative adItem);
}
