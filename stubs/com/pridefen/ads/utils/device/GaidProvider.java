/*
 * Stand-in for a part of the PrideFen native-ad SDK that is not in this tree (only its request/
 * package is): the advertising id; there is no Play services here, so it is empty.
 */
package com.pridefen.ads.utils.device;

public final class GaidProvider {
    private GaidProvider() {
    }

    public static String getGaid() {
        return "";
    }
}
