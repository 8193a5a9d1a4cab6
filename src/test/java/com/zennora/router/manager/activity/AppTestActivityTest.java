/*
 * Robolectric tests of the app test flow. They cover the result screen's add-app dialog, which
 * rewrites the stored selection and restarts the test, and the status text, which follows the
 * download and upload averages. A full run from AppTestActivity is also checked to reach the
 * result screen with a ping for each selected app. State is shared through the PreferenceStore
 * keys selected_apps, names joined by ##, and check_num.
 */
package com.zennora.router.manager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zennora.router.manager.R;
import com.zennora.router.manager.WiFiExpressApplication;
import com.zennora.router.manager.common.util.AppUtils;
import com.zennora.router.manager.data.bean.SelectSpeedAppInfo;
import com.zennora.router.manager.data.bean.SpeedResultBean;
import com.zennora.utils.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppTestActivityTest {
    /**
     * Used as the context for intents and, through shadowOf(app), to read the activities that were
     * started.
     */
    private final WiFiExpressApplication app = WiFiExpressApplication.getInstance();

    /**
     * Each child of this group is one app row of the result screen.
     */
    private static ViewGroup rows(android.app.Activity activity) {
        return activity.findViewById(R.id.lv_app_added);
    }

    @Test
    public void addAppDialogChangesTheSelectionAndStartsANewTest() {
        // Three apps are stored and check_num is set to 2; the asserts below expect 1 afterwards,
        // so the dialog's restart counts it down by one.
        PreferenceStore.getInstance().putString("selected_apps", "Chrome##Facebook##YouTube");
        PreferenceStore.getInstance().putInt("check_num", 2);
        SpeedResultBean bean = new SpeedResultBean();
        bean.setSelectSpeedAppInfos(AppUtils.getSelectedApps());
        AppResultActivity screen = Robolectric.buildActivity(AppResultActivity.class,
                new Intent(app, AppResultActivity.class).putExtra("info", bean)).setup().get();
        screen.findViewById(R.id.btn_add_app).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Rows are picked by position, so the checks below depend on the order of the all-apps
        // list and on at least seven rows being laid out.
        ViewGroup list = dialog.findViewById(R.id.lv_all_app);
        ((CheckBox) list.getChildAt(0).findViewById(R.id.cb_app_select)).setChecked(false); // Chrome
        ((CheckBox) list.getChildAt(6).findViewById(R.id.cb_app_select)).setChecked(true); // Netflix
        // Unchecking the first app and checking the one at index 6 drops the first name and
        // appends the new name at the end, which is the order asserted next.
        dialog.findViewById(R.id.btn_test_app).performClick();

        assertEquals("Facebook##YouTube##Netflix", PreferenceStore.getInstance().getString("selected_apps", ""));
        assertEquals(1, PreferenceStore.getInstance().getInt("check_num", 0));
        // Starting the new test also finishes the result screen; the restart is read from the
        // application's record of started activities.
        assertTrue(screen.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(AppTestActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Builds a result bean holding one app, the first speed-test app with a 35 ms ping, plus the
     * given averages, and opens the result screen. It returns the dialog's description after
     * checking that it repeats the row's status, and checks that a pause and resume leaves one
     * row.
     */
    private String statusShown(long down, long up) {
        SpeedResultBean bean = new SpeedResultBean();
        bean.setDownloadAvg(down);
        bean.setUploadAvg(up);
        SelectSpeedAppInfo chrome = AppUtils.getSpeedTestApps().get(0);
        chrome.setPingTime(35);
        java.util.ArrayList<SelectSpeedAppInfo> apps = new java.util.ArrayList<>();
        apps.add(chrome);
        bean.setSelectSpeedAppInfos(apps);
        ActivityController<AppResultActivity> controller = Robolectric.buildActivity(AppResultActivity.class,
                new Intent(app, AppResultActivity.class).putExtra("info", bean)).setup();
        AppResultActivity screen = controller.get();
        String rowStatus = ((TextView) rows(screen).getChildAt(0).findViewById(R.id.tv_app_status)).getText().toString();
        // leaving and coming back lists each app once
        controller.pause().resume();
        assertEquals(1, rows(screen).getChildCount());
        // 400 ms of looper time lets the screen's posted work finish before the row is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        rows(screen).getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("35 ms", ((TextView) dialog.findViewById(R.id.tv_app_ping)).getText().toString());
        String description = ((TextView) dialog.findViewById(R.id.tv_desc)).getText().toString();
        // The dialog shows the row status behind a "Network: " prefix, so the returned text also
        // gives the row status.
        assertEquals(description, "Network: " + rowStatus);
        return description;
    }

    @Test
    public void statusFollowsTheMeasuredSpeeds() {
        // Each call opens a fresh screen: 3000000 down with 2000000 up reads Awesome, the same
        // download with 100000 up drops to Good, and 300000 down with 200000 up is Poor.
        assertEquals("Network: Awesome", statusShown(3000000, 2000000));
        assertEquals("Network: Good", statusShown(3000000, 100000));
        assertEquals("Network: Poor", statusShown(300000, 200000));
    }

    /**
     * Runs the real test with two apps selected; the 60 s timeout bounds the polling loop below.
     */
    @Test(timeout = 60000)
    public void startReachesTheResultWithMeasuredPings() throws Exception {
        PreferenceStore.getInstance().putString("selected_apps", "Chrome##Facebook");
        // The spinners restart themselves for ever: frames then run only as the clock advances.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        // The intent that start issued is taken from the application's record and used to build
        // the activity.
        AppTestActivity.start(app);
        ActivityController<AppTestActivity> test = Robolectric.buildActivity(AppTestActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        Intent result = null;
        // Up to 400 rounds of 50 ms real sleep plus 50 ms of looper time, about 20 s each, until
        // the result screen is started; the sleep gives work off the main looper time to finish.
        for (int i = 0; i < 400 && result == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            result = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(AppResultActivity.class.getName(), result.getComponent().getClassName());
        AppResultActivity screen = Robolectric.buildActivity(AppResultActivity.class, result).setup().get();
        // One row per selected app in stored order, so index 1 is the second stored name.
        assertEquals(2, rows(screen).getChildCount());
        SpeedResultBean bean = (SpeedResultBean) result.getSerializableExtra("info");
        assertEquals("Facebook", bean.getSelectSpeedAppInfos().get(1).getAppName());
        // A real measurement varies, so any non-negative ping passes.
        assertTrue(bean.getSelectSpeedAppInfos().get(1).getPingTime() >= 0);
        assertTrue(test.get().isFinishing());
    }
}
