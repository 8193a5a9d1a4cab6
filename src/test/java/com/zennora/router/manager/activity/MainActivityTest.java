/*
 * Robolectric tests of the main screen. They check that the splash hands off to a three-tab
 * MainActivity, that each home entry, drawer item, toolbar item and tool opens its activity, and
 * that each broadcast action starts its screen. Every test first starts LAN discovery and pauses
 * the choreographer, then advances the main looper in 20 ms frames. opened reports the next
 * activity a screen started, or null.
 */
package com.zennora.router.manager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zennora.router.manager.R;
import com.zennora.router.manager.WiFiExpressApplication;
import com.zennora.router.manager.activity.setting.SettingActivity;
import com.zennora.router.manager.activity.tool.PingActivity;
import com.zennora.router.manager.activity.tool.WakeOnLanActivity;
import com.zennora.router.manager.activity.tool.WhoisActivity;
import com.zennora.router.manager.receiver.NoticeBroadCastReceiver;
import com.zennora.utils.PreferenceStore;
import com.zennora.wifilist.activity.WYWiFiListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final WiFiExpressApplication app = WiFiExpressApplication.getInstance();

    @Before
    public void pausedFrames() {
        // The splash starts the LAN discovery that the home and device tabs use.
        com.zennora.netdiscovery.NetDiscoveryManager.getInstance().init(app);
        // The home tab's ripple repeats for ever: frames then run only as the clock advances.
        ShadowChoreographer.setPaused(true);
    }

    /**
     * Each frame moves the paused looper clock on by 20 ms and runs the callbacks and
     * choreographer frames that fall due.
     */
    private static void frames(int count) {
        for (int i = 0; i < count; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static String opened(android.app.Activity from) {
        // Five frames, 100 ms, first, so a start made from posted work has happened before it is
        // read.
        frames(5);
        // Each read consumes one recorded start, so the next call sees only newer ones.
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private MainActivity main() {
        // Built without an intent, then given 100 ms of frames to finish its setup.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        frames(5);
        return main;
    }

    @Test
    public void launchGoesFromTheSplashToTheMainScreenWithThreeTabs() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        Intent next = null;
        // Up to 300 rounds of 20 ms real sleep and one frame, about 6 s, until the splash starts
        // its next screen.
        for (int i = 0; i < 300 && next == null; i++) {
            Thread.sleep(20);
            frames(1);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TabLayout tabs = main.findViewById(R.id.tab_main);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Devices", tabs.getTabAt(1).getText().toString());
        // After the launch the stored selection holds three default apps joined by ##.
        assertEquals("Chrome##Facebook##YouTube", PreferenceStore.getInstance().getString("selected_apps", ""));
    }

    /** A finger that goes down at the view's centre, moves by dy and lifts, through the window. */
    private static void touch(MainActivity main, int id, float dy) {
        View view = main.findViewById(id);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Centre in window coordinates: a 200 by 100 view at (40, 300) gives (140, 350).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View window = main.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        // Sent through the decor view, so parent views can intercept the gesture as they would a
        // real touch, unlike performClick.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // With dy 0 no moves are sent and the gesture is a plain tap; otherwise four moves of dy/4
        // each, e.g. dy -800 gives -200, -400, -600, -800.
        for (int step = 1; step <= 4 && dy != 0; step++) {
            window.dispatchTouchEvent(MotionEvent.obtain(now, now + step, MotionEvent.ACTION_MOVE, x, y + dy * step / 4, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 5, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    @Test
    public void eachHomeEntryOpensItsScreen() {
        MainActivity main = main();
        touch(main, R.id.fl_ripple_bg_big, 0);
        assertEquals(WiFiSignalActivity.class.getName(), opened(main));
        // Tapping the device count switches the pager to its second page, index 1, instead of
        // opening a screen.
        touch(main, R.id.connect_number, 0);
        frames(5);
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem());
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(0, false);
        frames(5);
        // A drag up by the slide layout's full height that starts on the speed entry must leave
        // its panel in place and open nothing.
        touch(main, R.id.speed_layout, -main.findViewById(R.id.slide_layout).getHeight());
        // The panel is the speed entry's grandparent.
        View panel = (View) main.findViewById(R.id.speed_layout).getParent().getParent();
        assertEquals(0f, panel.getTranslationY(), 0f);
        assertEquals(null, opened(main));

        int[] entries = {R.id.speed_layout, R.id.app_layout, R.id.cv_speed_protect,
                R.id.cv_signal_strength, R.id.cv_security_check};
        Class<?>[] screens = {SpeedTestActivity.class, AppTestActivity.class,
                TrafficDetailActivity.class, SignalStrengthActivity.class, SecurityCheckActivity.class};
        // Entries and screens are paired by index; each tap's start is consumed through opened.
        for (int i = 0; i < entries.length; i++) {
            touch(main, entries[i], 0);
            assertEquals(screens[i].getName(), opened(main));
        }
        // The device count text ends with devices whatever the count is.
        assertTrue(((TextView) main.findViewById(R.id.connect_number)).getText().toString().endsWith("devices"));
    }

    @Test
    public void drawerToolbarAndToolsOpenTheirScreens() {
        MainActivity main = main();
        // The drawer is taken to be the navigation view's direct parent.
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.main_navigationview).getParent();
        NavigationView navigation = main.findViewById(R.id.main_navigationview);
        int[] items = {R.id.menu_setting, R.id.menu_router_manager};
        Class<?>[] screens = {SettingActivity.class, RouterManagerActivity.class};
        for (int i = 0; i < items.length; i++) {
            drawer.openDrawer(GravityCompat.START, false);
            navigation.getMenu().performIdentifierAction(items[i], 0);
            // Nothing is started while the drawer is still open.
            assertEquals(null, opened(main));
            // The item closes the drawer; its close animation is run to the end at once.
            drawer.closeDrawer(GravityCompat.START, false);
            assertEquals(screens[i].getName(), opened(main));
        }
        // Rate us starts two activities: the guide page first, then an intent whose data contains
        // details?id=, read next from the same screen.
        navigation.getMenu().performIdentifierAction(R.id.menu_rate_us, 0);
        assertEquals("com.zennora.guide.GuidePageActivity", opened(main));
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().contains("details?id="));

        // Toolbar items are triggered by calling the handler directly with a fake menu item.
        main.onMenuItemClick(new RoboMenuItem(R.id.menu_wifi_list));
        assertEquals(WYWiFiListActivity.class.getName(), opened(main));

        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(2);
        // Frames after moving to the third page, index 2, let that page be built so its tool views
        // can be found.
        frames(5);
        int[] tools = {R.id.tool_ping, R.id.tool_whois, R.id.tool_wake_on_lan};
        Class<?>[] toolScreens = {PingActivity.class, WhoisActivity.class, WakeOnLanActivity.class};
        for (int i = 0; i < tools.length; i++) {
            main.findViewById(tools[i]).performClick();
            assertEquals(toolScreens[i].getName(), opened(main));
        }
    }

    @Test
    public void eachReceiverActionOpensItsScreen() {
        String[] actions = {"com.zennora.manager.speed.test", "com.zennora.manager.app.test",
                "com.zennora.manager.wifi.signal", "com.zennora.manager.security.check"};
        Class<?>[] screens = {SpeedTestActivity.class, AppTestActivity.class, SignalStrengthActivity.class,
                SecurityCheckActivity.class};
        for (int i = 0; i < actions.length; i++) {
            // Each action is sent only to this package and paired by index with the screen it must
            // start; two frames deliver the broadcast.
            app.sendBroadcast(new Intent(actions[i]).setPackage(app.getPackageName()));
            frames(2);
            assertEquals(screens[i].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
        // Called directly with an empty intent, the notice receiver starts the splash.
        new NoticeBroadCastReceiver().onReceive(app, new Intent());
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
