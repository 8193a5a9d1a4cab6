/*
 * Stand-in for a part of the PrideFen native-ad SDK that is not in this tree (only its request/
 * package is): the reply cipher. Its algorithm and key are the ad service's and not here;
 * the loopback stand-in server sends its replies plain, and this passes them on.
 */
package com.pridefen.ads.utils.crypto;

public final class Crypto {
    private Crypto() {
    }

    public static String decrypt(String data, String key) {
        return data;
    }
}
