/*
 * Ad layout models; each client uses them to pick an ad size or layout resource.
 */
package com.zennora.adsdk.consts;

public enum WiFiADModel {
    AD_MODEL_LARGE,
    AD_MODEL_BIG,
    AD_MODEL_LIGHT_MIDDLE,
    AD_MODEL_MIDDLE,
    AD_MODEL_BANNER
}
