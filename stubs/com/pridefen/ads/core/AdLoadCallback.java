/*
 * Stand-in for a part of the PrideFen native-ad SDK that is not in this tree (only its request/
 * package is): the callback type of the optional video module.
 */
package com.pridefen.ads.core;

public interface AdLoadCallback {
}
