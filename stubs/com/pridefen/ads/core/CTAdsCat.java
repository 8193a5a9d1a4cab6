/*
 * Stand-in for a part of the PrideFen native-ad SDK that is not in this tree (only its request/
 * package is): ad categories (its ordinal is sent); this app asks for none.
 */
package com.pridefen.ads.core;

public enum CTAdsCat {
}
