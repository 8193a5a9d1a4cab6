/*
 * Stand-in for Facebook Audience Network (not served here; an ad service is not rebuilt): the listener of a native ad; c is told when it loaded.
 */
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void c(Ad ad);

    void a(Ad ad);

    void b(Ad ad);
}
