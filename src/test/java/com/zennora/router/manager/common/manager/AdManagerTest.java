/*
 * Drives the ad manager's fallback between ad clients inside a bare activity's frame layout, with
 * the native-ad endpoint pointed at a loopback ad server. Static fill switches on the Facebook and
 * AdMob views decide whether each client answers. The listener records every callback in order, so
 * tests can check which client filled and what was reported last. Tests wait by idling the main
 * looper until a condition holds, and tearDown restores both switches because static values would
 * carry over into later tests.
 */
package com.zennora.router.manager.common.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.pridefen.ads.config.ApiUrls;
import com.zennora.adsdk.callbacks.AdEventListener;
import com.zennora.adsdk.consts.WiFiADModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import loopback.AdServer;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private AdServer server;
    private FrameLayout box;
    private Activity activity;
    /**
     * Holds "loaded", "failed" and each event's resType in arrival order; tests check both
     * membership and position.
     */
    private final List<String> heard = new ArrayList<>();

    private final AdEventListener listener = new AdEventListener() {
        @Override
        public void onAdLoaded() {
            heard.add("loaded");
        }

        @Override
        public void onAdFailed() {
            heard.add("failed");
        }

        @Override
        public void onAdEvent(String resType, String key, String value) {
            heard.add(resType);
        }
    };

    @Before
    public void setUp() throws Exception {
        server = new AdServer();
        // Setting the static URL in each setUp keeps every request on this test's own server port.
        ApiUrls.nativeAdUrl = server.getUrl() + "/native";
        activity = Robolectric.setupActivity(Activity.class);
        box = new FrameLayout(activity);
        activity.setContentView(box);
    }

    @After
    public void tearDown() {
        NativeAd.FILL = true;
        NativeExpressAdView.FILL = true;
        server.close();
    }

    /**
     * Idles at least once before the first check and polls every 10 ms for up to 5 s. It idles
     * once more afterwards so callbacks posted by the last step run. On timeout it returns
     * quietly, and the next assertion fails.
     */
    private void waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        } while (!done.call() && System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String headline() {
        return ((TextView) box.findViewById(com.adsdk.res.R.id.tv_content_headline)).getText().toString();
    }

    @Test
    public void facebookFillsTheBoxAndTheListenerHearsIt() throws Exception {
        AdManager.getInstance().loadAdWithListener(activity, box, "splash_page", WiFiADModel.AD_MODEL_LARGE, listener);
        waitFor(() -> heard.contains("loaded"));
        assertEquals(1, box.getChildCount());
        assertEquals("Sponsored", headline());
        assertTrue(heard.contains("facebook_ad_success"));
    }

    @Test
    public void yeahmobiServesTheAdServersAdWhenFacebookHasNoFill() throws Exception {
        // NativeAd.loadAd() reads FILL at call time, so the switch must be set before the load
        // starts.
        NativeAd.FILL = false;
        server.addAd("app_test_page", "Fast VPN", "Private browsing", "Install");
        AdManager.getInstance().loadAdWithListener(activity, box, "app_test_page", WiFiADModel.AD_MODEL_LIGHT_MIDDLE, listener);
        waitFor(() -> heard.contains("loaded"));
        assertTrue(box.getChildAt(0) instanceof com.pridefen.ads.core.CTAdvanceNative);
        assertEquals("Fast VPN", headline());
        assertEquals("Install", ((TextView) box.findViewById(com.adsdk.res.R.id.btn_content_action)).getText().toString());
        String request = server.requests.get(0);
        // The request's query must carry the placement as token and imgw=950; the whole request
        // text serves as the failure message.
        assertTrue(request, request.contains("token=app_test_page") && request.contains("imgw=950"));
        // At most one callback may follow the yeahmobi success event, and it is the "loaded" the
        // wait looked for.
        assertEquals("yeahmobi_ad_success", heard.get(heard.size() - 2));
    }

    @Test
    public void anAdServerFailureFallsBackToAdmob() throws Exception {
        NativeAd.FILL = false;
        // No ad is added for this page, so the ad server cannot fill it and AdMob fills the
        // banner; the single recorded request shows the ad server was asked once.
        AdManager.getInstance().loadAd(activity, box, "speed_test_page", WiFiADModel.AD_MODEL_BANNER);
        waitFor(() -> box.getChildCount() > 0);
        assertTrue(box.getChildAt(0) instanceof NativeExpressAdView);
        assertEquals(1, server.requests.size());

        // With AdMob also unfilled, every client fails and the listener's last entry must be
        // "failed".
        NativeExpressAdView.FILL = false;
        AdManager.getInstance().loadAdWithListener(activity, box, "security_check_page", WiFiADModel.AD_MODEL_MIDDLE, listener);
        waitFor(() -> heard.contains("admob_ad_failed"));
        assertTrue(heard.toString(), heard.contains("yeahmobi_ad_failed"));
        assertEquals("failed", heard.get(heard.size() - 1));
    }
}
