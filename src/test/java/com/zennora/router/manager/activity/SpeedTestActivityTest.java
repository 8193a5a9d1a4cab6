/*
 * Robolectric tests for the speed test flow: a full run against a local SpeedServer, the verdict
 * title the result screen picks for given averages, and ClientDevice's parsing of ping output
 * lines. The full run sends HTTP traffic to the server by setting the JVM proxy properties. A
 * feeder thread copies the server's byte counts into the shadowed traffic counters. The test then
 * polls the main looper until SpeedTestActivity launches SpeedResultActivity. The finally block
 * clears the proxy properties, stops the feeder and closes the server, so later tests in the same
 * JVM see none of them.
 */
package com.zennora.router.manager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.zennora.router.manager.R;
import com.zennora.router.manager.WiFiExpressApplication;
import com.zennora.router.manager.activity.tool.SpeedResultActivity;
import com.zennora.router.manager.data.bean.SpeedResultBean;
import com.zennora.speedtest.ping.ClientDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTrafficStats;

import java.time.Duration;

import loopback.SpeedServer;

@RunWith(RobolectricTestRunner.class)
public class SpeedTestActivityTest {
    private final WiFiExpressApplication app = WiFiExpressApplication.getInstance();

    @Test
    public void runsPingUploadAndDownloadThenShowsTheResult() throws Exception {
        // Constructed with 512 * 1024 = 524288. Its port is the one the proxy properties below
        // point at.
        final SpeedServer server = new SpeedServer(512 * 1024);
        // Plain http URL connections in this JVM honour these system properties, so the activity's
        // requests go to the loopback server instead of the network.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        // the device's traffic counters follow the bytes that moved through the server
        Thread feeder = new Thread(() -> {
            while (!Thread.currentThread().isInterrupted()) {
                // Rx is fed from what the server sent and Tx from what it received, because a
                // download is received by the device and an upload is sent by it.
                ShadowTrafficStats.setTotalRxBytes((int) server.getSentBytes());
                ShadowTrafficStats.setTotalTxBytes((int) server.getReceivedBytes());
                try {
                    // A 20 ms refresh keeps the counters close to the server's totals while the
                    // activity samples them.
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    // The interrupt from the finally block ends the thread, including when it
                    // arrives during sleep.
                    return;
                }
            }
        });
        feeder.start();
        try {
            SpeedTestActivity.start(app, false);
            SpeedTestActivity test = Robolectric.buildActivity(SpeedTestActivity.class,
                    shadowOf(app).getNextStartedActivity()).setup().get();
            Intent result = null;
            long end = System.currentTimeMillis() + 60000;
            // Each pass sleeps 50 ms of real time for background work and advances the paused main
            // looper by 50 ms for posted tasks. The loop gives up after 60 s with result still
            // null.
            while (result == null && System.currentTimeMillis() < end) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                result = shadowOf(test).getNextStartedActivity();
            }
            assertEquals(SpeedResultActivity.class.getName(), result.getComponent().getClassName());
            // Opening the result screen must also finish the test screen.
            assertTrue(test.isFinishing());
            SpeedResultBean bean = (SpeedResultBean) result.getSerializableExtra("info");
            assertTrue(bean.getDownloadAvg() > 0);
            assertTrue(bean.getUploadAvg() > 0);
            // Against loopback the ping must come out in the range 0 to below 100.
            assertTrue(bean.getPing() >= 0 && bean.getPing() < 100);

            SpeedResultActivity screen = Robolectric.buildActivity(SpeedResultActivity.class, result).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Only the unit suffix is checked, so any size prefix such as K or M passes.
            assertTrue(((TextView) screen.findViewById(R.id.tv_download)).getText().toString().endsWith("b/s"));
            screen.findViewById(R.id.btn_test).performClick();
            Intent again = shadowOf(screen).getNextStartedActivity();
            assertEquals(SpeedTestActivity.class.getName(), again.getComponent().getClassName());
            // Pressing the test button on the result screen reopens SpeedTestActivity with
            // test_again set to true.
            assertTrue(again.getBooleanExtra("test_again", false));
        } finally {
            feeder.interrupt();
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            server.close();
        }
    }

    @Test
    public void verdictFollowsTheThresholds() {
        // 3000000 down with 2000000 up is awesome, and the same download with 1000000 up drops to
        // good. 300000 with 200000 is poor, and raising the upload to 300000 lifts that download
        // to good, so both averages count.
        assertEquals("Your speed is awesome!", verdict(3000000, 2000000));
        assertEquals("Your speed is good!", verdict(3000000, 1000000));
        assertEquals("Your speed is Poor!", verdict(300000, 200000));
        assertEquals("Your speed is good!", verdict(300000, 300000));
    }

    /**
     * Builds a result screen straight from a bean holding only the two averages, runs a second of
     * main-looper time, and returns the title text.
     */
    private String verdict(long down, long up) {
        SpeedResultBean bean = new SpeedResultBean();
        bean.setDownloadAvg(down);
        bean.setUploadAvg(up);
        Intent intent = new Intent(app, SpeedResultActivity.class).putExtra("info", bean);
        SpeedResultActivity screen = Robolectric.buildActivity(SpeedResultActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return ((TextView) screen.findViewById(R.id.tv_speed_title)).getText().toString();
    }

    @Test
    public void pingLinesAreParsed() {
        // A reply line yields its time= value, 23.4. A summary line yields its avg field, 0.050.
        // Header and statistics lines give null.
        assertEquals(23.4f, ClientDevice.parse("64 bytes from 127.0.0.1: icmp_seq=1 ttl=64 time=23.4 ms").getPingTime(), 0.001);
        assertEquals(0.05, ClientDevice.parse("rtt min/avg/max/mdev = 0.040/0.050/0.060/0.005 ms").getPingTime(), 0.0001);
        assertEquals(null, ClientDevice.parse("PING host (127.0.0.1) 56(84) bytes of data."));
        assertEquals(null, ClientDevice.parse("5 packets transmitted, 5 received, 0% packet loss, time 4005ms"));
    }
}
