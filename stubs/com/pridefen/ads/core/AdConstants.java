/*
 * Stand-in for a part of the PrideFen native-ad SDK that is not in this tree (only its request/
 * package is): the SDK's log tag.
 */
package com.pridefen.ads.core;

public final class AdConstants {
    public static final String TAG = "PrideFenAds";

    private AdConstants() {
    }
}
