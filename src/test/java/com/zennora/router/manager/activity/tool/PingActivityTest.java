/*
 * Robolectric tests for the ping tool. A run with saved settings adds reply and summary rows, and
 * the hosts entered become suggestions on the next screen. Stop ends a long run early, and an
 * empty host is rejected. saveSettings() fills and saves the settings dialog opened from the menu.
 * ping() enters a host, clicks Ping and waits until the progress bar is gone. settle() sleeps and
 * pumps the main looper for up to 15 s, and rows() keeps only the PingItemView children of the
 * content list.
 */
package com.zennora.router.manager.activity.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennora.router.manager.R;
import com.zennora.router.manager.view.PingItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class PingActivityTest {

    private static void settle(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        do {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        } while (!done.call() && System.currentTimeMillis() < end);
    }

    private static void saveSettings(PingActivity activity, String count, String interval) {
        // The menu callback is called directly with a RoboMenuItem carrying the settings id, so no
        // real menu has to be inflated.
        activity.onMenuItemClick(new RoboMenuItem(R.id.menu_setting));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_ping_count)).setText(count);
        ((EditText) dialog.findViewById(R.id.edt_ping_interval)).setText(interval);
        // The positive button saves the count and interval, and idling runs what that click posts.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<PingItemView> rows(PingActivity activity) {
        LinearLayout content = activity.findViewById(R.id.lv_ping_content);
        List<PingItemView> rows = new ArrayList<>();
        for (int i = 0; i < content.getChildCount(); i++) {
            // Other children of the content list are skipped, so only result rows are counted.
            if (content.getChildAt(i) instanceof PingItemView) {
                rows.add((PingItemView) content.getChildAt(i));
            }
        }
        return rows;
    }

    private static void ping(final PingActivity activity, String host) throws Exception {
        ((AutoCompleteTextView) activity.findViewById(R.id.edit_ping)).setText(host);
        activity.findViewById(R.id.btn_ping).performClick();
        // The progress bar going to GONE marks the end of a run.
        settle(() -> activity.findViewById(R.id.pbar_loading).getVisibility() == View.GONE);
    }

    @Test
    public void pingsTwoHostsWithTheSavedCountAndKeepsTheHistory() throws Exception {
        PingActivity activity = Robolectric.setupActivity(PingActivity.class);
        // Count 2 at a 0.1 interval keeps the run short: two replies plus a summary gives three
        // rows.
        saveSettings(activity, "2", "0.1");

        ping(activity, "router.example");
        List<PingItemView> rows = rows(activity);
        // two replies and the summary, each with its measured time
        assertEquals(3, rows.size());
        // A reply row shows its source as the title and the fields after it, starting with
        // icmp_seq and ttl, as the content.
        assertEquals("64 bytes from 127.0.0.1", ((TextView) rows.get(0).findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((TextView) rows.get(0).findViewById(R.id.tv_content)).getText().toString().startsWith("icmp_seq=1 ttl=64"));
        // The summary row's time is a decimal number followed by ms.
        assertTrue(((TextView) rows.get(2).findViewById(R.id.tv_time)).getText().toString().matches("[0-9.]+ ms"));

        ping(activity, "nas.example");
        // The second run replaces the earlier rows rather than adding three more, and the button
        // label returns to Ping.
        assertEquals(3, rows(activity).size());
        assertEquals("Ping", ((TextView) activity.findViewById(R.id.btn_ping)).getText().toString());

        PingActivity again = Robolectric.setupActivity(PingActivity.class);
        AutoCompleteTextView input = again.findViewById(R.id.edit_ping);
        // The new screen's suggestions hold both hosts in the order entered, so the later one is
        // at index 1.
        assertEquals(2, input.getAdapter().getCount());
        assertEquals("nas.example", input.getAdapter().getItem(1));
    }

    @Test
    public void stopEndsARunningPing() throws Exception {
        final PingActivity activity = Robolectric.setupActivity(PingActivity.class);
        // 100 pings at 0.2 apart take about 20 s, longer than the 15 s wait, so the run is still
        // going when Stop is pressed.
        saveSettings(activity, "100", "0.2");
        ((AutoCompleteTextView) activity.findViewById(R.id.edit_ping)).setText("router.example");
        // The same handler starts a run and, while one is running, stops it, with the label
        // switching to Stop meanwhile.
        activity.onPingClick(null);
        assertEquals("Stop", ((TextView) activity.findViewById(R.id.btn_ping)).getText().toString());
        settle(() -> rows(activity).size() > 0);
        activity.onPingClick(null);
        settle(() -> activity.findViewById(R.id.pbar_loading).getVisibility() == View.GONE);
        assertEquals(View.GONE, activity.findViewById(R.id.pbar_loading).getVisibility());
        // Fewer than 10 rows shows the run stopped long before its 100 pings.
        assertTrue(rows(activity).size() < 10);
    }

    @Test
    public void anEmptyHostIsRefused() {
        PingActivity activity = Robolectric.setupActivity(PingActivity.class);
        activity.onPingClick(null);
        // An empty host sets an error on the input, and the progress bar never appears.
        assertNotNull(((EditText) activity.findViewById(R.id.edit_ping)).getError());
        assertEquals(View.GONE, activity.findViewById(R.id.pbar_loading).getVisibility());
    }
}
