/*
 * Tests the Wi-Fi list pages over a shadowed Wi-Fi stack: five scan results (two named Office), a
 * saved Office network, a connection to HomeNet and an active Wi-Fi network. A loopback HTTP
 * server, set as the JVM's HTTP proxy, answers every request with a redirect to a sign-in page.
 * The internet check therefore meets a captive portal. Each test opens the list from a host
 * activity through the config entry point and waits for the connectivity check to leave
 * "checking". It then checks the rows, Wi-Fi off and on, teardown, or the portal notice leading to
 * the sign-in page.
 */
package com.zennora.wifilist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.zennora.router.manager.R;
import com.zennora.wifilist.activity.WYWiFiListActivity;
import com.zennora.wifilist.activity.WYWiFiListH5Activity;
import com.zennora.wifilist.manager.ConnectManager;
import com.zennora.wifilist.mvp.model.StoreManager;
import com.zennora.wifilist.mvp.model.pojo.WifiYouAccessPoint;
import com.zennora.wifilist.mvp.view.HomePageLinearLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WifiListTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
    private HttpServer portal;
    private ActivityController<WYWiFiListActivity> controller;

    private static ScanResult scan(String ssid, String capabilities, int level) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        // The BSSID comes from the level's tens digit, e.g. -70 gives 02:00:00:00:00:07, so -80
        // and -85 both give ...:08.
        result.BSSID = "02:00:00:00:00:0" + (-level / 10);
        result.capabilities = capabilities;
        result.level = level;
        return result;
    }

    @Before
    public void nearbyNetworksWithHomeNetConnected() throws Exception {
        List<ScanResult> results = new ArrayList<>();
        results.add(scan("Office", "[WPA2-PSK-CCMP]", -70));
        results.add(scan("HomeNet", "[WPA2-PSK-CCMP]", -60));
        results.add(scan("Cafe", "[ESS]", -40));
        // A weaker second Office entry; the list ends up with a single Office row.
        results.add(scan("Office", "[WPA2-PSK-CCMP]", -80));
        results.add(scan("Lab", "[WPA2-PSK-CCMP]", -85));
        shadowOf(wifi).setScanResults(results);
        WifiConfiguration saved = new WifiConfiguration();
        // WifiConfiguration keeps the SSID and key in double quotes, so this saves Office with a
        // password.
        saved.SSID = "\"Office\"";
        saved.preSharedKey = "\"secret\"";
        wifi.addNetwork(saved);
        android.net.wifi.WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setNetworkId(1);
        shadowOf(wifi).setConnectionInfo(info);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marks Wi-Fi as the active, connected network, matching the HomeNet connection info
        // above.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The internet check reaches a loopback sign-in portal as its HTTP proxy.
        portal = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        portal.createContext("/", exchange -> {
            exchange.getResponseHeaders().add("Location", "http://portal.test/login");
            // A 302 with no body (length -1) sends every path to the portal login page.
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        });
        portal.start();
        // The proxy properties are JVM-wide, so stopPortal clears them after each test.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(portal.getAddress().getPort()));
    }

    @After
    public void stopPortal() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        portal.stop(0);
    }

    private WYWiFiListActivity openList() throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppConfig.getInstance().openWifiListPage(host, "wifi_list_page");
        // The list activity is built from the intent the entry point started, so it receives
        // whatever that intent carries.
        controller = Robolectric.buildActivity(WYWiFiListActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        WYWiFiListActivity list = controller.get();
        // Waits up to 100 x 20 ms while the connectivity check still reports "checking", then
        // idles so its result reaches the views.
        for (int i = 0; i < 100 && "checking".equals(ConnectManager.getInstance().getConnectivityState()); i++) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private static String row(RecyclerView rows, int position) {
        View row = rows.getChildAt(position);
        // Row text as "ssid status signal", e.g. "Cafe Free 100%".
        return ((TextView) row.findViewById(R.id.tv_ap_ssid)).getText() + " "
                + ((TextView) row.findViewById(R.id.tv_ap_status)).getText() + " "
                + ((TextView) row.findViewById(R.id.tv_ap_signal)).getText();
    }

    @Test
    public void listsTheScanStrongestFirstWithTheirStatuses() throws Exception {
        RecyclerView rows = openList().findViewById(R.id.home_page_ap_list);
        // Laying out by hand at 480x2000 creates a child for each of the four rows.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 2000);
        // Five scan results make four rows, ordered from the strongest (-40 dBm) to the weakest
        // (-85 dBm).
        assertEquals(4, rows.getAdapter().getItemCount());
        assertEquals("Cafe Free 100%", row(rows, 0));
        assertEquals("HomeNet Connected 80%", row(rows, 1));
        assertEquals("Office Saved password 60%", row(rows, 2));
        assertEquals("Lab Password needed 30%", row(rows, 3));

        // a network is found by its access point, not by its signal level
        ScanResult guest = scan("Guest", "[ESS]", -40);
        // With its own BSSID, Guest is not found even though its level equals Cafe's. A fresh Cafe
        // result, with Cafe's SSID and derived BSSID, is found at index 0.
        guest.BSSID = "02:00:00:00:00:aa";
        assertEquals(-1, StoreManager.getInstance().getAccessPoints().indexOf(new WifiYouAccessPoint(guest)));
        assertEquals(0, StoreManager.getInstance().getAccessPoints().indexOf(new WifiYouAccessPoint(scan("Cafe", "[ESS]", -40))));

        // scrolled to the top, the rows stay where they are
        int top = rows.getChildAt(0).getTop();
        View page = rows;
        // Walks up from the list to the enclosing HomePageLinearLayout, which offers
        // scrollToTop().
        while (!(page instanceof HomePageLinearLayout)) {
            page = (View) page.getParent();
        }
        ((HomePageLinearLayout) page).scrollToTop();
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 2000);
        assertEquals(top, rows.getChildAt(0).getTop());
    }

    @Test
    public void followsWifiOffAndOn() throws Exception {
        WYWiFiListActivity list = openList();
        View home = list.findViewById(R.id.lv_fragment_home);
        // The shadow's switch is flipped and the state broadcast is sent by hand, then the looper
        // is idled to deliver it.
        wifi.setWifiEnabled(false);
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, home.getVisibility());
        View turnOn = list.findViewById(R.id.btn_turn_on_wifi);
        // It is the turn-on button's container that becomes visible.
        assertEquals(View.VISIBLE, ((View) turnOn.getParent()).getVisibility());

        turnOn.performClick();
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, home.getVisibility());
        // Once Wi-Fi is back, the list shows the same four rows.
        assertEquals(4, ((RecyclerView) list.findViewById(R.id.home_page_ap_list)).getAdapter().getItemCount());

        // a destroyed list follows nothing more
        controller.pause().stop().destroy();
        // After destroy no content observer remains on the mobile_data setting, and a later
        // Wi-Fi-off broadcast leaves the home view visible.
        assertEquals(0, shadowOf(app.getContentResolver()).getContentObservers(Settings.Global.getUriFor("mobile_data")).size());
        wifi.setWifiEnabled(false);
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, home.getVisibility());
    }

    @Test
    public void portalNoticeOpensTheSignInPage() throws Exception {
        WYWiFiListActivity list = openList();
        TextView notice = list.findViewById(R.id.tv_notice_text);
        // The portal redirect yields a sign-in notice naming the connected network.
        assertEquals("Tap to sign in to HomeNet", notice.getText().toString());
        list.findViewById(R.id.lv_notice_view).performClick();
        Intent h5 = shadowOf(app).getNextStartedActivity();
        assertEquals(WYWiFiListH5Activity.class.getName(), h5.getComponent().getClassName());
        ActivityController<WYWiFiListH5Activity> pageController = Robolectric.buildActivity(WYWiFiListH5Activity.class, h5).setup();
        WebView web = pageController.get().findViewById(R.id.guide);
        // The sign-in page loads the Location sent back by the portal's 302.
        assertEquals("http://portal.test/login", shadowOf(web).getLastLoadedUrl());

        // the page waits behind the file chooser that it opens
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> { }, null);
        // After a file chooser request with a no-op callback and null params, pausing and stopping
        // must leave the page unfinished.
        pageController.pause().stop();
        assertFalse(pageController.get().isFinishing());
    }
}
