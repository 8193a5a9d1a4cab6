/*
 * Receives load success, load failure, and ad events given as resource type, key and value.
 */
package com.zennora.adsdk.callbacks;

public interface AdEventListener {
    void onAdLoaded();

    void onAdFailed();

    void onAdEvent(String resType, String key, String value);
}
