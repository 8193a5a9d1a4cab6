package com.zennora.wifilist.activity.base;

import android.support.v7.app.AppCompatActivity;

/**
 * The base of the Wi-Fi list module's screens.
 */
public class WYWiFiListBaseActivity extends AppCompatActivity {
}
