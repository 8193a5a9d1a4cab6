/*
 * Stand-in for a part of the PrideFen native-ad SDK that is not in this tree (only its request/
 * package is): how a video ad was loaded.
 */
package com.pridefen.ads.vo;

public enum VideoLoadType {
    REQUEST_ONLY_NET, REQUEST_FROM_NET, LOAD_FROM_CACHE
}
