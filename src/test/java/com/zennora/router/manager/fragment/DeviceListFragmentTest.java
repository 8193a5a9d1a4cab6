/*
 * Tests the device list fragment inside an about-us activity, over a faked loopback Wi-Fi network.
 * Its neighbour table is a temp file whose path the discovery manager gets through a system
 * property. Setup fakes the DHCP info, writes the table and inits discovery before each fragment
 * is hosted. Choreographer frames are paused, so every idle advances the clock by 20 ms to let
 * frame-bound posts run. One test scans, rescans with a changed table and follows the header; the
 * other walks the check_num preference through the rate dialog, the store and guide launches, and
 * the guide finishing on its own.
 */
package com.zennora.router.manager.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennora.guide.GuidePageActivity;
import com.zennora.netdiscovery.NetDiscoveryManager;
import com.zennora.router.manager.R;
import com.zennora.router.manager.WiFiExpressApplication;
import com.zennora.router.manager.activity.WiFiDetailActivity;
import com.zennora.router.manager.activity.setting.AboutUsActivity;
import com.zennora.utils.PreferenceStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DeviceListFragmentTest {
    /**
     * Column header in the layout of the Linux ARP table, which the written file follows row by
     * row.
     */
    private static final String HEADER = "IP address       HW type     Flags       HW address            Mask     Device\n";
    private final WiFiExpressApplication app = WiFiExpressApplication.getInstance();
    private File neighbours;

    @Before
    public void loopbackWifi() throws Exception {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = new DhcpInfo();
        // DhcpInfo stores addresses with the first octet in the low byte, so 127 goes in bits 0-7
        // and 10 in bits 24-31.
        dhcp.ipAddress = 127 | 10 << 24;   // 127.0.0.10
        // In the same byte order, 0x00ffffff sets the first three octets to 255.
        dhcp.netmask = 0x00ffffff;         // 255.255.255.0
        dhcp.gateway = 127 | 1 << 24;      // 127.0.0.1
        shadowOf(wifi).setDhcpInfo(dhcp);
        neighbours = File.createTempFile("arp", ".txt");
        // Set before init() and cleared in dropTable, since system properties are shared by the
        // whole JVM.
        System.setProperty(NetDiscoveryManager.NEIGHBOUR_TABLE_PROPERTY, neighbours.getPath());
        writeNeighbours("127.0.0.1", "127.0.0.2");
        NetDiscoveryManager.getInstance().init(app);
        // With frames paused, layout and animation only move when idle() advances the clock.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void dropTable() {
        System.clearProperty(NetDiscoveryManager.NEIGHBOUR_TABLE_PROPERTY);
        neighbours.delete();
    }

    private void writeNeighbours(String... ips) throws Exception {
        StringBuilder table = new StringBuilder(HEADER);
        // Two fixed rows go into every table: one outside the 127.0.0.x subnet, and one with flags
        // 0x0 and a zero hardware address. The expected online count of 2 shows that neither row
        // is counted.
        table.append("10.0.0.5         0x1         0x2         02:00:00:00:00:99     *        wlan0\n");
        table.append("127.0.0.9        0x1         0x0         00:00:00:00:00:00     *        wlan0\n");
        for (String ip : ips) {
            table.append(ip).append("        0x1         0x2         02:00:00:00:00:0").append(ip.charAt(ip.length() - 1)).append("     *        wlan0\n");
        }
        Files.write(neighbours.toPath(), table.toString().getBytes());
    }

    private AboutUsActivity host(DeviceListFragment fragment) {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // commitNow() attaches the fragment synchronously, so its view exists when host returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void waitFor(View root, int id, String expected) throws InterruptedException {
        // Polls up to 200 times, 20 ms apart, and returns quietly on timeout so the caller's next
        // assertion shows the mismatch.
        for (int i = 0; i < 200 && !expected.equals(text(root, id)); i++) {
            Thread.sleep(20);
            idle();
        }
    }

    /** With paused frames, a frame's time passes so that a pending layout lets posts run. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /**
     * Depth-first search of the view tree for any TextView whose text equals the given string
     * exactly.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void scanListsTheNeighboursAndARescanTellsOfANewDevice() throws Exception {
        PreferenceStore.getInstance().putInt("check_num", 0);
        DeviceListFragment fragment = new DeviceListFragment();
        AboutUsActivity activity = host(fragment);
        View root = fragment.getView();
        waitFor(root, R.id.tv_online_count, "2");
        assertEquals("2", text(root, R.id.tv_previously_count));
        android.support.v7.widget.RecyclerView list = root.findViewById(R.id.rv_devices);
        // The list is measured and laid out by hand at 480x3000 so all three rows exist as
        // children.
        list.measure(0, 0);
        list.layout(0, 0, 480, 3000);
        // Three items: a title row plus the two online devices from the table, localhost and
        // 127.0.0.2.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Online devices: 2", text(list.getChildAt(0), R.id.tv_item_device_tittle));
        assertEquals("localhost", text(list.getChildAt(1), R.id.tv_item_device_name));
        assertEquals("127.0.0.2", text(list.getChildAt(2), R.id.tv_item_ip));

        writeNeighbours("127.0.0.1", "127.0.0.3");
        root.findViewById(R.id.fab_device).performClick();
        assertEquals(app.getString(R.string.rescan_toast), ShadowToast.getTextOfLatestToast());
        waitFor(root, R.id.tv_previously_count, "3");
        assertEquals("2", text(root, R.id.tv_online_count));
        idle();
        // The new-device notice is searched in the activity's whole decor view, not just the
        // fragment's view.
        assertTrue(shows(activity.getWindow().getDecorView(), app.getString(R.string.discover_new_device)));

        root.findViewById(R.id.ll_header).performClick();
        assertEquals(WiFiDetailActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateDialogShowsAtOneAndFourAndOpensTheStoreAndTheGuide() {
        // At a count of 2 no rate dialog may show.
        PreferenceStore.getInstance().putInt("check_num", 2);
        host(new DeviceListFragment());
        idle();
        assertNull(ShadowDialog.getLatestDialog());

        for (int checks : new int[]{1, 4}) {
            PreferenceStore.getInstance().putInt("check_num", checks);
            AboutUsActivity activity = host(new DeviceListFragment());
            idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // Showing the dialog advances check_num by one, e.g. 4 becomes 5.
            assertEquals(checks + 1, PreferenceStore.getInstance().getInt("check_num", 0));
            ViewGroup stars = dialog.findViewById(R.id.lv_stars);
            dialog.findViewById(R.id.btn_rate_yes).performClick();
            // the stars' highlight ends with the dialog
            for (int i = 0; i < 100; i++) {
                idle();
                // After the first 20 steps (400 ms of clock), every star, sampled in turn by i %
                // 5, must be back at scale 1.
                assertTrue(i < 20 || stars.getChildAt(i % 5).getScaleX() == 1f);
            }
            // The guide, started last, lies over the store page.
            Intent guide = shadowOf(activity).getNextStartedActivity();
            // Intents are read newest first, so the guide comes out before the store page.
            assertEquals(GuidePageActivity.class.getName(), guide.getComponent().getClassName());
            Intent store = shadowOf(activity).getNextStartedActivity();
            assertTrue(store.getDataString().endsWith("details?id=" + app.getPackageName()));
            // Reset so the next round's getLatestDialog() cannot return this round's dialog.
            ShadowDialog.reset();
        }
        // Started directly, the guide must finish by itself within 250 idles of 20 ms, about 5 s
        // of clock.
        GuidePageActivity guide = Robolectric.buildActivity(GuidePageActivity.class).setup().get();
        for (int i = 0; i < 250; i++) {
            idle();
        }
        assertTrue(guide.isFinishing());
    }
}
