/*
 * Every body is empty, so an override's call to super adds nothing. YmobiClient's subclass
 * overrides only a and c, and every other callback does nothing.
 */
package com.zennora.adsdk.callbacks;

import com.pridefen.ads.core.b;
import com.pridefen.ads.core.g;
import com.pridefen.ads.vo.AdsNativeVO;

// Empty implementation of the PrideFen callback; subclasses override what they need
public class NoOpAdListener implements b {

    @Override
    public void a(AdsNativeVO adsNativeVO) {

    }

    @Override
    public void a(g adItem) {

    }

    @Override
    public void b(g adItem) {

    }

    @Override
    public void c(g adItem) {

    }

    @Override
    public void d(g adItem) {

    }

    @Override
    public void e(g adItem) {

    }

    @Override
    public void f(g adItem) {

    }

    @Override
    public void g(g adItem) {

    }
}
