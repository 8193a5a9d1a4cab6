/*
 * Every body is empty, so an override's call to super adds nothing. YmobiClient's subclass
 * overrides only onAdviewGotAdSucceed and onAdviewGotAdFail, and every other callback does nothing.
 */
package com.zennora.adsdk.callbacks;

import com.pridefen.ads.core.CTAdEventListener;
import com.pridefen.ads.core.CTNative;
import com.pridefen.ads.vo.AdsNativeVO;

// Empty implementation of the PrideFen callback; subclasses override what they need
public class NoOpAdListener implements CTAdEventListener {

    @Override
    public void onAdsVoGotAdSucceed(AdsNativeVO adsNativeVO) {

    }

    @Override
    public void onAdviewGotAdSucceed(CTNative adItem) {

    }

    @Override
    public void b(CTNative adItem) {

    }

    @Override
    public void onAdviewGotAdFail(CTNative adItem) {

    }

    @Override
    public void d(CTNative adItem) {

    }

    @Override
    public void e(CTNative adItem) {

    }

    @Override
    public void f(CTNative adItem) {

    }

    @Override
    public void g(CTNative adItem) {

    }
}
