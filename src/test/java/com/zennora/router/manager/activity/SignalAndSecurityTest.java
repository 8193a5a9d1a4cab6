/*
 * Robolectric tests of the signal boost and security check flows. The boost test runs
 * SignalStrengthActivity with a 12 % gain until it opens SignalResultActivity, then checks the
 * result text on a first visit, a repeat visit and an intent with no gain. The security test fakes
 * a connection to HomeNet, destroys one check screen mid-run and lets a second one finish.
 * description reads tv_hint_two, which both result screens use.
 */
package com.zennora.router.manager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.TextView;

import com.zennora.router.manager.R;
import com.zennora.router.manager.WiFiExpressApplication;
import com.zennora.utils.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SignalAndSecurityTest {
    private final WiFiExpressApplication app = WiFiExpressApplication.getInstance();

    /**
     * Each call consumes the next activity start recorded for the app.
     */
    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    private static String description(android.app.Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_hint_two)).getText().toString();
    }

    @Test
    public void boostTicksItsListThenShowsTheGainAndThenStrong() throws Exception {
        // The 12 passed here comes back as enhance_offset on the result intent.
        SignalStrengthActivity.start(app, 12);
        Intent start = nextStarted();
        SignalStrengthActivity boost = Robolectric.buildActivity(SignalStrengthActivity.class, start).setup().get();
        Intent result = null;
        // Polls on wall-clock time for up to 10 s; each round sleeps 50 ms and runs the tasks due
        // on the main looper.
        long end = System.currentTimeMillis() + 10000;
        while (result == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            result = shadowOf(boost).getNextStartedActivity();
        }
        assertEquals(SignalResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(12, result.getIntExtra("enhance_offset", 0));

        SignalResultActivity first = Robolectric.buildActivity(SignalResultActivity.class, result).setup().get();
        assertEquals("Signal enhanced by 12%", description(first));
        shadowOf(Looper.getMainLooper()).idle();
        // After the looper idles, the ad container holds one child.
        assertEquals(1, ((android.view.ViewGroup) first.findViewById(R.id.fl_ad_container)).getChildCount());
        // check_num reaches 1 after this first result.
        assertEquals(1, PreferenceStore.getInstance().getInt("check_num", 0));
        // A second screen from the same intent shows the strong message instead of the gain, so
        // the first visit is remembered.
        SignalResultActivity again = Robolectric.buildActivity(SignalResultActivity.class, result).setup().get();
        assertEquals("WiFi Signal is strong", description(again));

        // An intent without enhance_offset gets the already-at-best text.
        SignalResultActivity none = Robolectric.buildActivity(SignalResultActivity.class,
                new Intent(app, SignalResultActivity.class)).setup().get();
        assertEquals("Your Wi-Fi signal is already at its best", description(none));
    }

    @Test
    public void securityCheckRunsItsStepsThenShowsTheVerdictForTheConnection() {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setNetworkId(1);
        // The faked connection is to HomeNet with network id 1; the verdict below names this SSID.
        shadowOf(wifi).setConnectionInfo(info);

        SecurityCheckActivity.start(app);
        Intent start = nextStarted();
        // a screen destroyed while its steps tick (recreated, say) opens no result
        ActivityController<SecurityCheckActivity> gone = Robolectric.buildActivity(SecurityCheckActivity.class, start).setup();
        // 3 s of looper time lets some steps run before the screen is destroyed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        gone.pause().stop().destroy();
        // A fresh screen from the same intent; 20 s of looper time lets all of its steps finish.
        SecurityCheckActivity check = Robolectric.buildActivity(SecurityCheckActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        Intent result = shadowOf(check).getNextStartedActivity();
        assertEquals(SecurityResultActivity.class.getName(), result.getComponent().getClassName());
        // Nothing else was started, so the destroyed screen opened no second result.
        assertNull(nextStarted());

        SecurityResultActivity screen = Robolectric.buildActivity(SecurityResultActivity.class, result).setup().get();
        assertEquals("Security check completed", ((TextView) screen.findViewById(R.id.tv_hint_one)).getText().toString());
        assertEquals("HomeNet is encrypted and safe to use", description(screen));
    }
}
