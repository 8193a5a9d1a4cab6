/*
 * Hosts a home fragment and a tab frame layout whose state is driven by a WifiListPresenter.
 * onCreate sets the first display from the config flag and the Wi-Fi state, then subscribes to
 * Wi-Fi state changes through WifiStateManager and to the "mobile_data" setting through a
 * ContentObserver. Both sources feed the presenter, and onResume pushes network availability to
 * it. The listener and the observer are released in onDestroy, while the broadcast receiver
 * registered in onCreate is unregistered on back press. Activity results are forwarded to the home
 * fragment.
 */
package com.zennora.wifilist.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.zennora.network.util.NetworkUtils;
import com.zennora.wifilist.AppConfig;
import com.zennora.wifilist.R;
import com.zennora.wifilist.activity.base.WYWiFiListBaseActivity;
import com.zennora.wifilist.fragment.HomePageFragment;
import com.zennora.wifilist.manager.WifiBroadcastReceiver;
import com.zennora.wifilist.manager.WifiStateManager;
import com.zennora.wifilist.mvp.base.presenter.WifiListPresenter;
import com.zennora.wifilist.mvp.base.view.BaseTabFrameLayout;
import com.zennora.wifilist.utils.StatsReporter;

import java.util.HashMap;
import java.util.Map;

public class WYWiFiListActivity extends WYWiFiListBaseActivity {
    /**
     * Created in onCreate and attached to the tab layout; startRefresh, stopRefresh, onResume and
     * both listeners call it, so they all rely on onCreate having run.
     */
    private WifiListPresenter presenter;

    private Fragment homeFragment;
    private BaseTabFrameLayout tabFrameLayout;
    private Map<String, Object> cache = new HashMap<String, Object>();
    private Toolbar toolbar;
    private SettingsObserver settingsObserver;

    /**
     * Flips only the FLAG_TRANSLUCENT_STATUS bit and leaves the other window flags as they were;
     * the changed attributes take effect only once they are written back with setAttributes.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            // AND with the inverted mask clears just this flag.
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_tab_activity_layout);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The flag exists only from API 19, and passing false clears it, so the status bar is
            // not translucent.
            setTranslucentStatus(false);
        }

        // register broadcast
        WifiBroadcastReceiver.register(this);

        // The launching intent's extras become the fragment's arguments; with no intent the
        // fragment gets null arguments.
        Bundle homeArgs = getIntent() != null ? getIntent().getExtras() : null;
        homeFragment = Fragment.instantiate(this, HomePageFragment.class.getName(), homeArgs);
        getSupportFragmentManager().beginTransaction().add(R.id.lv_fragment_home, homeFragment).commit();
        presenter = new WifiListPresenter();
        tabFrameLayout = findViewById(R.id.base_tab_frame_layout);
        // After this, presenter calls such as setNetworkAvailable and setWifiEnabled update this
        // layout.
        presenter.attachView(tabFrameLayout);
        toolbar = findViewById(R.id.base_tab_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // set state on tabFrameLayout
        if (AppConfig.getInstance().isWifiListEnabled() && NetworkUtils.isWifiEnabled(getApplicationContext())) {
            tabFrameLayout.showWifiList();

            if (NetworkUtils.isWifiConnected(getApplicationContext())) {
                tabFrameLayout.setWifiConnected(true);
            } else {
                tabFrameLayout.setWifiConnected(false);
            }
        } else {
            tabFrameLayout.showWifiDisabled();
        }

        // Registered here and removed in onDestroy, with the observer below.
        WifiStateManager.getInstance().addListener(wifiStateListener);

        // A Handler built here uses the current thread's looper, so onChange runs on the thread
        // that ran onCreate.
        settingsObserver = new SettingsObserver(WYWiFiListActivity.this, new Handler());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Settings.Global exists from API 17; older releases look the key up in
            // Settings.Secure. Passing false watches only this exact URI, not its descendants.
            final Uri mobileDataUri = Settings.Global.getUriFor("mobile_data");

            getContentResolver().registerContentObserver(mobileDataUri, false, settingsObserver);
        } else {
            final Uri mobileDataUri = Settings.Secure.getUriFor("mobile_data");
            getContentResolver().registerContentObserver(mobileDataUri, false, settingsObserver);
        }

        // The base hook returns null, so nothing is added; an override can lay a full-size view
        // over the content.
        View headerView = createHeaderView();
        if (headerView != null) {
            addContentView(headerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        StatsReporter.reportActivityStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checked on every resume, so connectivity changes made while the activity was in the
        // background show up when it returns.
        if (NetworkUtils.isNetworkAvailable(WYWiFiListActivity.this)) {
            presenter.setNetworkAvailable(true);
        } else {
            presenter.setNetworkAvailable(false);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Pairs with the register call in onCreate.
        WifiBroadcastReceiver.unregister(WYWiFiListActivity.this);
        // Replaces the default exit animation with these two.
        overridePendingTransition(R.anim.slide_in_alpha, R.anim.push_down_out);
    }

    protected View createHeaderView() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The anonymous listener holds a reference to this activity, so without removal the
        // singleton would keep the destroyed activity reachable.
        WifiStateManager.getInstance().removeListener(wifiStateListener);
        getContentResolver().unregisterContentObserver(settingsObserver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (homeFragment != null) {
            // Passes results on so the fragment sees answers to requests started through this
            // activity.
            homeFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void startRefresh() {
        presenter.startRefresh();
    }

    public void stopRefresh() {
        presenter.stopRefresh();
    }

    /**
     * 网络状态监听
     */
    private WifiStateManager.WifiStateListener wifiStateListener = new WifiStateManager.WifiStateListener() {
        @Override
        public void onWifiStateChanged(Intent intent) {
            // Only state-changed broadcasts are handled, and only the settled enabled and disabled
            // states change the presenter; intermediate states are ignored.
            if (intent.getAction().equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                if (intent.getExtras().getInt(WifiManager.EXTRA_WIFI_STATE) == WifiManager.WIFI_STATE_ENABLED) {
                    presenter.setWifiEnabled(true);
                }

                if (intent.getExtras().getInt(WifiManager.EXTRA_WIFI_STATE) == WifiManager.WIFI_STATE_DISABLED) {
                    presenter.setWifiEnabled(false);
                }
            }
        }
    };

    /**
     * Non-static inner class, so onChange can reach the activity's presenter and content resolver.
     */
    class SettingsObserver extends ContentObserver {
        Context context;

        public SettingsObserver(Context c, Handler handler) {
            super(handler);
            context = c;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // Read back from the table that the observer watches, with 1 as the default, so a
            // missing key counts as enabled.
            boolean mobileDataEnable = Settings.Global.getInt(getContentResolver(), "mobile_data", 1) == 1;

            // Called on every notification, even when the value has not changed.
            presenter.setMobileDataEnabled(mobileDataEnable);
        }
    }

}
