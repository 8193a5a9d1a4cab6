/*
 * Stand-in for a part of the PrideFen native-ad SDK that is not in this tree (only its request/
 * package is): the image ratios a request can ask for.
 */
package com.pridefen.ads.core;

public enum CTImageRatioType {
    RATIO_1_TO_1, RATIO_19_TO_10
}
