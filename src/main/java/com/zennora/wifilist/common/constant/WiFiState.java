/*
 * String states that ConnectManager keeps and ApStatusPresenter turns into the status header.
 * Connecting and failed survive a lost link, and checking lasts until the internet probe ends in
 * online, sign-in or no internet.
 */
package com.zennora.wifilist.common.constant;

/**
 * What ConnectManager knows of the connection and its internet access.
 */
public final class WiFiState {
    private WiFiState() {
    }

    public static final String CONNECTIVITY_DISCONNECTED = "disconnected";
    public static final String CONNECTIVITY_CONNECTING = "connecting";
    public static final String CONNECTIVITY_FAILED = "failed";
    public static final String CONNECTIVITY_CHECKING = "checking";
    public static final String CONNECTIVITY_CONNECTED_ONLINE = "connected_online";
    public static final String CONNECTIVITY_NEED_REDIRECT = "need_redirect";
    public static final String CONNECTIVITY_NO_INTERNET = "no_internet";
}
