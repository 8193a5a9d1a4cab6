/*
 * Robolectric tests for the Wake-on-LAN screen. Entries added through the dialog send a magic
 * packet over UDP, appear in the history list, are still listed on a new screen instance and can
 * be deleted. Bad MAC, port or host input is reported with a field error or a toast. Each test
 * gets a loopback UDP socket on a free port that is opened in @Before and closed in @After.
 * received() blocks on that socket to capture what the screen sent. fill() enters the three fields
 * and presses the positive button, and settle() pumps the main looper until a condition holds.
 */
package com.zennora.router.manager.activity.tool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zennora.router.manager.R;
import com.zennora.router.manager.common.manager.WakeOnLanManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

@RunWith(RobolectricTestRunner.class)
public class WakeOnLanActivityTest {
    private DatagramSocket listener;

    @Before
    public void listen() throws Exception {
        // Port 0 lets the OS pick a free port, which the tests pass to the dialog as the target
        // port.
        listener = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        // receive then throws SocketTimeoutException after 5 s rather than blocking the test
        // forever.
        listener.setSoTimeout(5000);
    }

    @After
    public void close() {
        listener.close();
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    private static void fill(AlertDialog dialog, String mac, String host, String port) {
        ((EditText) dialog.findViewById(R.id.edt_mac_address)).setText(mac);
        ((EditText) dialog.findViewById(R.id.edt_host_address)).setText(host);
        ((EditText) dialog.findViewById(R.id.edt_port)).setText(port);
        // The dialog stays open on rejected input, so one dialog can be filled again, as the
        // bad-input test does.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Waits for the background send and its result on the main thread. */
    private static void settle(java.util.concurrent.Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        do {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        } while (!done.call() && System.currentTimeMillis() < end);
    }

    private byte[] received() throws Exception {
        // 200 bytes leaves room for a 102-byte magic packet. The copy trims the buffer to the
        // datagram's actual length.
        DatagramPacket packet = new DatagramPacket(new byte[200], 200);
        listener.receive(packet);
        byte[] data = new byte[packet.getLength()];
        System.arraycopy(packet.getData(), 0, data, 0, data.length);
        return data;
    }

    private static int rows(WakeOnLanActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_wake_history);
        return list.getAdapter().getItemCount();
    }

    @Test
    public void addsWakesListsAfterRestartAndDeletes() throws Exception {
        ActivityController<WakeOnLanActivity> controller = Robolectric.buildActivity(WakeOnLanActivity.class).setup();
        final WakeOnLanActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_content_tip).getVisibility());
        String port = String.valueOf(listener.getLocalPort());

        activity.findViewById(R.id.btn_wol_add).performClick();
        fill(latestDialog(), "aa:bb:cc:dd:ee:ff", "127.0.0.1", port);
        byte[] packet = received();
        // A magic packet is 6 + 16 × 6 = 102 bytes: a 6-byte preamble followed by the 6-byte MAC
        // repeated 16 times.
        assertEquals(102, packet.length);
        // The typed lower-case MAC with colons must produce the same bytes as createMagicPacket
        // given AABBCCDDEEFF.
        assertArrayEquals(WakeOnLanManager.createMagicPacket("AABBCCDDEEFF"), packet);
        // The row count is checked only after the send result reaches the main thread.
        settle(() -> rows(activity) == 1);
        assertEquals("Magic packet sent to AA:BB:CC:DD:EE:FF", ShadowToast.getTextOfLatestToast());

        activity.onAddClick(null);
        fill(latestDialog(), "00-11-22-33-44-55", "localhost", port);
        // Byte 101 is the last byte of the sixteenth MAC copy, the 55 octet, which shows that
        // dashes work as separators and localhost as a host.
        assertEquals((byte) 0x55, received()[101]);
        settle(() -> rows(activity) == 2);
        // The empty-list tip is hidden once entries exist.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_content_tip).getVisibility());
        // The first screen is destroyed before another is built, so the listed entries come from
        // what was saved, not from the old instance.
        controller.pause().stop().destroy();

        final WakeOnLanActivity again = Robolectric.setupActivity(WakeOnLanActivity.class);
        RecyclerView list = again.findViewById(R.id.rv_wake_history);
        // A RecyclerView has no child views until it is measured and laid out, and getChildAt
        // needs them.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals(2, rows(again));
        // Rows keep the MAC as it was typed, in the order the entries were added.
        assertEquals("00-11-22-33-44-55", ((TextView) list.getChildAt(1).findViewById(R.id.tv_mac)).getText().toString());

        // a saved device opens filled in, and Delete removes it
        list.getChildAt(0).performClick();
        AlertDialog dialog = latestDialog();
        assertEquals("127.0.0.1", ((EditText) dialog.findViewById(R.id.edt_host_address)).getText().toString());
        assertEquals(port, ((EditText) dialog.findViewById(R.id.edt_port)).getText().toString());
        // The negative button of a saved entry's dialog removes that entry, leaving one row.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rows(again));
    }

    @Test
    public void refusesBadInputAndReportsAnUnknownHost() throws Exception {
        WakeOnLanActivity activity = Robolectric.setupActivity(WakeOnLanActivity.class);
        activity.onAddClick(null);
        AlertDialog dialog = latestDialog();

        fill(dialog, "aa:bb:cc:dd:ee:ff", "127.0.0.1", "");
        // An empty port is flagged with an error on the port field.
        assertNotNull(((EditText) dialog.findViewById(R.id.edt_port)).getError());

        fill(dialog, "not-a-mac", "127.0.0.1", "9");
        shadowOf(Looper.getMainLooper()).idle();
        // An invalid MAC is reported in a toast with the input upper-cased.
        assertEquals("Could not send the magic packet to NOT-A-MAC", ShadowToast.getTextOfLatestToast());

        fill(dialog, "aa:bb:cc:dd:ee:ff", "127.0.0.1", "99999999999");
        shadowOf(Looper.getMainLooper()).idle();
        // 99999999999 is beyond both the int range and the 65535 port limit, and it is reported as
        // a failed send.
        assertEquals("Could not send the magic packet to AA:BB:CC:DD:EE:FF", ShadowToast.getTextOfLatestToast());

        fill(dialog, "aa:bb:cc:dd:ee:ff", "no-such-host.invalid", "9");
        // This failure arrives later than the others, so the test pumps the looper until the toast
        // appears.
        settle(() -> "Unknown host no-such-host.invalid".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Unknown host no-such-host.invalid", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // None of the failed attempts adds a row, and the dialog stays open for another try.
        assertEquals(0, rows(activity));
    }
}
