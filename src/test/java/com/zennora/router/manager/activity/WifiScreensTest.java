/*
 * Robolectric tests for the Wi-Fi screens: the key/value rows of the signal and detail screens,
 * the frequency-to-channel mapping, and the traffic screen's speed readout. connect() fakes a
 * connected 5180 MHz network on the shadow WifiManager with loopback addresses. It also registers
 * a WPA-PSK/CCMP configuration for that network. rows() walks the view tree and gathers each
 * tv_key/tv_value pair as "key value". settle() pumps the main looper until a condition holds or
 * time runs out, because some rows and readings appear only after later work.
 */
package com.zennora.router.manager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennora.router.manager.R;
import com.zennora.router.manager.WiFiExpressApplication;
import com.zennora.router.manager.common.manager.AppNavigator;
import com.zennora.router.manager.common.util.FrequencyUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WifiScreensTest {
    private final WiFiExpressApplication app = WiFiExpressApplication.getInstance();
    private final WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);

    /**
     * Packs four octets low byte first, the order DhcpInfo fields use: ip(127, 0, 0, 1) = 127 | 1
     * << 24 = 0x0100007F. Shifts bind tighter than |, so no parentheses are needed.
     */
    private static int ip(int a, int b, int c, int d) {
        return a | b << 8 | c << 16 | d << 24;
    }

    private void connect() throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setBSSID("02:00:00:00:00:01");
        // The BSSID comes back as the MAC address row. 5180 MHz comes back as the Frequency row
        // and as channel 36.
        shadowOf(info).setFrequency(5180);
        shadowOf(info).setNetworkId(1);
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf(wifi).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = ip(127, 0, 0, 1);
        dhcp.netmask = ip(255, 0, 0, 0);
        dhcp.dns1 = ip(127, 0, 0, 53);
        dhcp.dns2 = ip(127, 0, 0, 54);
        shadowOf(wifi).setDhcpInfo(dhcp);
        WifiConfiguration config = new WifiConfiguration();
        // SSIDs of configured networks are stored as quoted strings in WifiConfiguration.
        config.SSID = "\"HomeNet\"";
        // WPA_PSK key management with the CCMP pairwise cipher is what the signal screen reports
        // as WPA/WPA2 PSK(AES). Without a configuration it shows Unknown.
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
        wifi.addNetwork(config);
    }

    /** Label and value of every row, in screen order. */
    private static List<String> rows(Activity activity) {
        List<String> rows = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), rows);
        return rows;
    }

    private static void collect(View view, List<String> rows) {
        // A group whose first child is tv_key counts as one row and is not searched further, so
        // its value view is not visited again. Any other group is searched child by child, so the
        // list follows view-tree order.
        if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0
                && ((ViewGroup) view).getChildAt(0).getId() == R.id.tv_key) {
            rows.add(((TextView) view.findViewById(R.id.tv_key)).getText() + " " + ((TextView) view.findViewById(R.id.tv_value)).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), rows);
            }
        }
    }

    private static void settle(java.util.concurrent.Callable<Boolean> done) throws Exception {
        // Pumps at least once even when done is already true. After 6 s it stops without failing,
        // and the assertion that follows reports the timeout.
        long end = System.currentTimeMillis() + 6000;
        do {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        } while (!done.call() && System.currentTimeMillis() < end);
    }

    @Test
    public void signalScreenShowsTheConnectionsRows() throws Exception {
        connect();
        WiFiSignalActivity.start(app);
        final Activity activity = Robolectric.buildActivity(WiFiSignalActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // The test waits on the Host row, and the whole list is compared once that row is there.
        settle(() -> rows(activity).contains("Host: localhost"));
        // The expected order is the on-screen order of the rows, and channel 36 is the 5 GHz
        // channel for 5180 MHz.
        assertEquals("[Gateway: 127.0.0.1, Frequency: 5180 MHz, MAC address: 02:00:00:00:00:01, Host: localhost, "
                + "Channel: 36, DNS1: 127.0.0.53, Broadcast address: 127.255.255.255, DNS2: 127.0.0.54, Subnet mask: 255.0.0.0, "
                + "Wi-Fi protocol: WPA/WPA2 PSK(AES)]", rows(activity).toString());
    }

    @Test
    public void signalScreenOpensWithoutAConnection() {
        Activity activity = Robolectric.setupActivity(WiFiSignalActivity.class);
        // With no connection info set the screen still builds, and its protocol row reads Unknown.
        assertTrue(rows(activity).contains("Wi-Fi protocol: Unknown"));
    }

    @Test
    public void detailScreenFromTheNavigatorShowsTheNetwork() throws Exception {
        connect();
        // openWifiInfo is given a plain host activity. The intent it starts is then read back from
        // the shadow application and used to build the detail screen.
        AppNavigator.openWifiInfo(Robolectric.setupActivity(Activity.class));
        final Activity activity = Robolectric.buildActivity(WiFiDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // The name shows the SSID set in connect() without the quotes used in the configuration.
        assertEquals("HomeNet", ((TextView) activity.findViewById(R.id.tv_wifi_name)).getText().toString());
        settle(() -> rows(activity).contains("Host: localhost"));
        assertEquals("[Host: localhost, Gateway: 127.0.0.1, Subnet mask: 255.0.0.0, MAC address: 02:00:00:00:00:01, "
                + "DNS1: 127.0.0.53, DNS2: 127.0.0.54, Broadcast address: 127.255.255.255, Frequency: 5180 MHz, Channel: 36]", rows(activity).toString());
    }

    @Test
    public void channelsOfBothBands() {
        // The expected values follow the Wi-Fi channel plan. 2.4 GHz channels sit 5 MHz apart from
        // 2412, so (2472 − 2412) / 5 + 1 = 13. 2484 is channel 14. 5825 is channel (5825 − 5000) /
        // 5 = 165, and a frequency in neither band gives −1.
        assertEquals(1, FrequencyUtils.getChannel(2412));
        assertEquals(13, FrequencyUtils.getChannel(2472));
        assertEquals(14, FrequencyUtils.getChannel(2484));
        assertEquals(165, FrequencyUtils.getChannel(5825));
        assertEquals(-1, FrequencyUtils.getChannel(3000));
    }

    @Test
    public void speedProtectionShowsTheBytesThatMoved() throws Exception {
        connect();
        // Zeroing every counter gives the screen a known starting point for its first sample.
        ShadowTrafficStats.setTotalRxBytes(0);
        ShadowTrafficStats.setTotalTxBytes(0);
        ShadowTrafficStats.setMobileRxBytes(0);
        ShadowTrafficStats.setMobileTxBytes(0);
        TrafficDetailActivity.start(app);
        final Activity activity = Robolectric.buildActivity(TrafficDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        Dialog loading = ShadowDialog.getLatestDialog();
        // The latest dialog right after setup is the loading one; once it closes the screen has
        // taken its starting readings.
        settle(() -> !loading.isShowing());
        assertFalse(loading.isShowing());

        // move 256 KiB over loopback and count it as received
        int moved = 0;
        // Port 0 on the loopback address lets the OS choose a free port, and a backlog of one is
        // enough for the single client.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
             Socket client = new Socket(InetAddress.getLoopbackAddress(), server.getLocalPort());
             Socket peer = server.accept()) {
            OutputStream out = peer.getOutputStream();
            out.write(new byte[256 * 1024]);
            // Closing the writing side makes the reader's loop end on -1 after all 256 * 1024 =
            // 262144 bytes.
            out.close();
            InputStream in = client.getInputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                moved += read;
            }
        }
        // Only Rx changes, so total download rises above 0 b/s while upload stays at 0 b/s.
        ShadowTrafficStats.setTotalRxBytes(moved);
        final TextView down = activity.findViewById(R.id.tv_total_down_speed);
        settle(() -> !"0 b/s".equals(down.getText().toString()));
        // 262144 bytes shows in a Kb/s or Mb/s unit, depending on the interval the screen divides
        // by. The actual text is the failure message.
        assertTrue(down.getText().toString(), down.getText().toString().endsWith("Kb/s") || down.getText().toString().endsWith("Mb/s"));
        assertEquals("0 b/s", ((TextView) activity.findViewById(R.id.tv_total_up_speed)).getText().toString());
        assertEquals("HomeNet", ((TextView) activity.findViewById(R.id.tv_wifi_name)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.rlv_traffic);
        // The traffic list must hold two entries, and the ad container one child view.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.fl_ad_container)).getChildCount());
    }
}
