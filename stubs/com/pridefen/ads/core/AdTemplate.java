/*
 * Stand-in for a part of the PrideFen native-ad SDK that is not in this tree (only its request/
 * package is): the tracking types of a delivered ad.
 */
package com.pridefen.ads.core;

public final class AdTemplate {
    public enum AdTrackType {
        ct
    }

    private AdTemplate() {
    }
}
