/*
 * Robolectric tests of the router manager screen against faked Wi-Fi DHCP info. They cover the
 * password tab's router list and its search filter, a dismissed notice staying hidden on a later
 * open, and the router page reloading from the current gateway. open starts the screen through
 * AppNavigator from a host activity and builds it from the recorded intent.
 */
package com.zennora.router.manager.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.webkit.WebView;

import com.zennora.router.manager.R;
import com.zennora.router.manager.WiFiExpressApplication;
import com.zennora.router.manager.activity.setting.AboutUsActivity;
import com.zennora.router.manager.common.manager.AppNavigator;
import com.zennora.wifilist.activity.WYWiFiListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RouterManagerActivityTest {
    private final WiFiExpressApplication app = WiFiExpressApplication.getInstance();
    /**
     * The refresh test changes gateway on this same object after the screen is open and expects
     * the refresh to pick the new value up.
     */
    private final DhcpInfo dhcp = new DhcpInfo();

    @Before
    public void loopbackGateway() {
        dhcp.ipAddress = 127 | 10 << 24;
        dhcp.gateway = 127 | 1 << 24;
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
    }

    private RouterManagerActivity open() {
        // The host only serves as the activity whose start is recorded.
        AboutUsActivity drawerHost = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        AppNavigator.startRouterManager(drawerHost);
        return Robolectric.buildActivity(RouterManagerActivity.class,
                shadowOf(drawerHost).getNextStartedActivity()).setup().get();
    }

    private static RecyclerView passwordTab(RouterManagerActivity screen) throws InterruptedException {
        ((ViewPager) screen.findViewById(R.id.vp_router_manager)).setCurrentItem(1);
        RecyclerView list = screen.findViewById(R.id.rv_password);
        // The list gets its adapter only after its page is shown; polls up to 100 rounds of 20 ms.
        for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return list;
    }

    @Test
    public void passwordTabListsTheRoutersAndTheSearchNarrowsThem() throws Exception {
        RouterManagerActivity screen = open();
        RecyclerView list = passwordTab(screen);
        // The unfiltered list has 16 entries; the query netg below narrows it to 2.
        assertEquals(16, list.getAdapter().getItemCount());
        ((SearchView) screen.findViewById(R.id.search_view)).setQuery("netg", false);
        // Polls until the filtered count reaches 2 or 100 rounds pass, since the filter may apply
        // later.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() != 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void dismissedNoticeStaysDismissed() throws Exception {
        RouterManagerActivity screen = open();
        passwordTab(screen);
        View notice = screen.findViewById(R.id.tv_password_notice);
        assertEquals(View.VISIBLE, notice.getVisibility());
        notice.performClick();
        assertEquals(View.GONE, notice.getVisibility());
        // A second, freshly built screen also hides the notice, so the dismissal outlives the
        // screen that received it.
        assertEquals(View.GONE, open().findViewById(R.id.tv_password_notice).getVisibility());
    }

    @Test
    public void refreshReloadsTheRouterPageAndTheWifiItemOpensTheList() {
        RouterManagerActivity screen = open();
        // The pager's first child is the router page WebView.
        WebView page = (WebView) ((ViewPager) screen.findViewById(R.id.vp_router_manager)).getChildAt(0);
        // Built from the gateway set before the test, 127.0.0.1.
        assertEquals("http://127.0.0.1/", shadowOf(page).getLastLoadedUrl());
        dhcp.gateway = 127 | 254 << 24;
        screen.onMenuItemClick(new RoboMenuItem(R.id.menu_refresh));
        assertEquals("http://127.0.0.254/", shadowOf(page).getLastLoadedUrl());

        screen.onMenuItemClick(new RoboMenuItem(R.id.menu_wifi_list));
        assertEquals(WYWiFiListActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
