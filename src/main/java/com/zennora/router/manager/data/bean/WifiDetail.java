package com.zennora.router.manager.data.bean;

/**
 * The Wi-Fi details that InfoListener hands on; nothing in the app sends one.
 */
public class WifiDetail {
}
