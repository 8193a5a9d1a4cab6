/*
 * Stand-in for a part of the PrideFen native-ad SDK that is not in this tree (only its request/
 * package is): the SDK's listener of one native-ad request: a(g) when the ad is ready, c(g) when it
 * failed; the others are the SDK's click and impression events.
 */
package com.pridefen.ads.core;

import com.pridefen.ads.vo.AdsNativeVO;

public interface b {
    void a(AdsNativeVO adsNativeVO);

    void a(g adItem);

    void b(g adItem);

    void c(g adItem);

    void d(g adItem);

    void e(g adItem);

    void f(g adItem);

    void g(g adItem);
}
