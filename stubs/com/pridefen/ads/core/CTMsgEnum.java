/*
 * Stand-in for a part of the PrideFen native-ad SDK that is not in this tree (only its request/
 * package is): the outcomes a request is told of.
 */
package com.pridefen.ads.core;

public enum CTMsgEnum {
    MSG_ID_AD_DATA_SUCCESSFUL, MSG_ID_AD_DATA_FAIL, MSG_ID_AD_NETWORK_ERR
}
