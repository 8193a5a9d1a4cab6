package com.zennora.wifilist.common.constant;

/**
 * An access point's security, read from its scan capabilities.
 */
public enum WifiSecurityType {
    NONE, WEP, PSK, EAP
}
