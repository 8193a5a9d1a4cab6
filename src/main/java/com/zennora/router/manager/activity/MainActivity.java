/*
 * Hosts the main screen: a three-page pager for home, device and tools tied to a tab layout, plus
 * a navigation drawer and a toolbar menu. initData builds the drawer toggle and the pager and
 * seeds first-run preferences. postInit wires the tab, drawer and drawer-menu listeners. A drawer
 * tap that opens another screen only records a pending action and closes the drawer; the
 * drawer-closed callback then performs and clears it, so navigation starts after the drawer has
 * slid away. getSignalLevel reports the current page index through the SignalLevelProvider
 * contract.
 */
package com.zennora.router.manager.activity;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.zennora.router.manager.R;
import com.zennora.router.manager.activity.base.WiFiBaseActivity;
import com.zennora.router.manager.activity.callback.SignalLevelProvider;
import com.zennora.router.manager.adapter.MainAdapter;
import com.zennora.router.manager.common.manager.AppNavigator;
import com.zennora.router.manager.common.manager.EventTracker;
import com.zennora.router.manager.common.util.AppUtils;
import com.zennora.router.manager.common.util.RateUtils;
import com.zennora.router.manager.databinding.MainBinding;
import com.zennora.router.manager.fragment.DeviceListFragment;
import com.zennora.router.manager.fragment.ToolsFragment;
import com.zennora.router.manager.fragment.WiFiInfoFragment;
import com.zennora.router.manager.presenter.MainPresenterImpl;
import com.zennora.router.manager.presenter.contract.ViewAttachable;
import com.zennora.utils.PreferenceStore;
import com.zennora.wifilist.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends WiFiBaseActivity<MainBinding>
        implements TabLayout.OnTabSelectedListener, SignalLevelProvider {

    // Action constants for pending drawer actions
    private static final int ACTION_NAVIGATE_ROUTER = 1;

    private static final int ACTION_RATE_US = 2;
    private static final int ACTION_NAVIGATE_SETTINGS = 3;

    private ViewAttachable presenter;
    private MainAdapter pagerAdapter;
    private List<Fragment> fragments;
    /**
     * 0 means no action. The navigation listener sets it, and onDrawerClosed consumes it and
     * resets it to 0.
     */
    private int pendingDrawerAction;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);

        // The presenter is attached to this activity right after the base setup in super.onCreate.
        presenter = new MainPresenterImpl();
        presenter.attachView(this);
    }

    @Override
    public void onSaveInstanceState( Bundle outState, PersistableBundle outPersistentState ) {
        // Intentionally saves nothing
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.viewTitle.toolbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.app_name);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void preInit() {

    }

    @Override
    protected void initData( Bundle savedInstanceState ) {

        // refresh has an empty body, so the work here is the drawer toggle, the pager and the
        // first-run defaults.
        refresh();
        initDrawerToggle();
        initViewPager();
        applyFirstLoadDefaults();
    }

    @Override
    protected void postInit() {

        binding.tabLayout.addOnTabSelectedListener(this);

        binding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide( View drawerView, float slideOffset ) {
            }

            @Override
            public void onDrawerOpened( View drawerView ) {
                EventTracker.getInstance().logEvent("open_drawer");
            }

            @Override
            public void onDrawerClosed( View drawerView ) {
                EventTracker.getInstance().logEvent("close_drawer");

                // Each case clears the action before navigating, so a later close of the drawer
                // does not repeat it; any other value is ignored.
                switch (pendingDrawerAction) {
                    // Rating is started directly from the item listener, so this case only clears
                    // the action.
                    case ACTION_RATE_US:
                        pendingDrawerAction = 0;
                        break;
                    case ACTION_NAVIGATE_SETTINGS:
                        pendingDrawerAction = 0;
                        AppNavigator.startSettings(MainActivity.this);
                        break;
                    case ACTION_NAVIGATE_ROUTER:
                        pendingDrawerAction = 0;
                        AppNavigator.startRouterManager(MainActivity.this);
                        break;
                }
            }

            @Override
            public void onDrawerStateChanged( int newState ) {
            }
        });

        binding.navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected( @NonNull MenuItem item ) {
                switch (item.getItemId()) {
                    case R.id.menu_setting:
                        EventTracker.getInstance().logEvent("click_sliding_setting");
                        pendingDrawerAction = ACTION_NAVIGATE_SETTINGS;
                        break;
                    case R.id.menu_rate_us:
                        EventTracker.getInstance().logEvent("click_sliding_rateus");
                        // Unlike the other items, rating starts at once without waiting for the
                        // drawer to close.
                        RateUtils.openRatePage(MainActivity.this);
                        break;
                    case R.id.menu_router_manager:
                        EventTracker.getInstance().logEvent("click_sliding_router_manager");
                        pendingDrawerAction = ACTION_NAVIGATE_ROUTER;
                        break;
                }
                // Every item closes the drawer, which leads to onDrawerClosed acting on any
                // pending action.
                binding.drawerLayout.closeDrawer(GravityCompat.START);
                return true;
            }
        });
    }

    private void applyFirstLoadDefaults() {
        // The flag defaults to true, so a missing key counts as a first load. It is cleared before
        // seeding, so the defaults are written only once.
        if (!PreferenceStore.getInstance().getBoolean("is_app_first_load", true)) {
            return;
        }

        PreferenceStore.getInstance().putBoolean("is_app_first_load", false);

        String selectedApps = PreferenceStore.getInstance().getString("selected_apps", null);
        // An existing selection is kept even on first load. Only a null or empty value is
        // replaced, with three app names joined by ##.
        if (TextUtils.isEmpty(selectedApps)) {
            PreferenceStore.getInstance().putString("selected_apps", "Chrome##Facebook##YouTube");
        }
    }

    public void refresh() {

    }

    /**
     * Fragment order sets the tab order and the page indices 0, 1 and 2 used by selectTab and
     * getSignalLevel, and the titles list must match it.
     */
    private void initViewPager() {
        fragments = new ArrayList<>();

        WiFiInfoFragment wiFiInfoFragment = new WiFiInfoFragment();
        fragments.add(wiFiInfoFragment);

        DeviceListFragment deviceListFragment = new DeviceListFragment();
        fragments.add(deviceListFragment);

        ToolsFragment toolsFragment = new ToolsFragment();
        fragments.add(toolsFragment);

        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.tab_home));
        titles.add(getString(R.string.tab_device));
        titles.add(getString(R.string.tab_tools));

        pagerAdapter = new MainAdapter(getSupportFragmentManager(), fragments, titles);

        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // With three pages, at most two others exist, so a limit of 3 keeps every page alive while
        // it is off screen.
        binding.viewPager.setOffscreenPageLimit(3);
    }

    public void selectTab( int index ) {
        binding.viewPager.setCurrentItem(index);
    }

    private void initDrawerToggle() {
        // A null tint keeps the drawer icons in their own colours.
        binding.navigationView.setItemIconTintList(null);

        ColorStateList colorStateList = ContextCompat.getColorStateList(getApplicationContext(), R.color.navigation_item_color);
        binding.navigationView.setItemTextColor(colorStateList);

        final ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(
                this, binding.drawerLayout, binding.viewTitle.toolbar,
                R.string.sliding_open, R.string.sliding_close);
        // The toggle listens to the drawer so the toolbar's drawer indicator follows it, and
        // syncState sets the indicator to the drawer's current state.
        binding.drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
    }

    @Override
    public boolean onCreateOptionsMenu( Menu menu ) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        return true;
    }

    @Override
    public boolean onMenuItemClick( MenuItem item ) {
        switch (item.getItemId()) {
            case R.id.menu_wifi_list:
                EventTracker.getInstance().logEvent("click_wifi");
                // Two events are logged for the same tap.
                EventTracker.getInstance().logEvent("click_main_wifi_manager");
                AppConfig.getInstance().openWifiListPage(this, "wifi_list_page");
                return true;
            default:
                return super.onMenuItemClick(item);
        }
    }

    @Override
    public void onTabSelected( TabLayout.Tab tab ) {

    }

    @Override
    public void onTabUnselected( TabLayout.Tab tab ) {
        // Runs whenever a tab loses selection, always passing false.
        AppUtils.updateToolbar(this, binding.viewTitle.toolbar, false);
    }

    @Override
    public void onTabReselected( TabLayout.Tab tab ) {

    }

    @Override
    public int getSignalLevel() {
        // Returns the current page index, 0 to 2, not a measured signal.
        return binding.viewPager.getCurrentItem();
    }
}
