/*
 * Stand-in for a part of the PrideFen native-ad SDK that is not in this tree (only its request/
 * package is): the kinds of ad a request asks for (its ordinal is sent).
 */
package com.pridefen.ads.core;

public enum AdType {
    NORMAL, NATIVE, VIDEO, REWARD_VIDEO, NOSENSE
}
