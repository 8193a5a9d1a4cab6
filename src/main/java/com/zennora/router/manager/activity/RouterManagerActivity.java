/*
 * Hosts the router manager screen: a two-tab pager with a router page and a password page, plus a
 * toolbar menu with wifi-list and refresh items. initData builds the pager, and postInit attaches
 * this activity as the tab listener. onCreateOptionsMenu keeps a reference to the menu, so tab
 * changes can show the first menu item only while the router tab is selected. The refresh item
 * reaches the router page through the adapter at index 0.
 */
package com.zennora.router.manager.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.zennora.router.manager.R;
import com.zennora.router.manager.activity.base.WiFiBaseActivity;
import com.zennora.router.manager.activity.callback.SignalLevelProvider;
import com.zennora.router.manager.adapter.MainAdapter;
import com.zennora.router.manager.common.manager.EventTracker;
import com.zennora.router.manager.common.util.AppUtils;
import com.zennora.router.manager.databinding.RouterManagerBinding;
import com.zennora.router.manager.fragment.PasswordFragment;
import com.zennora.router.manager.fragment.RouterFragment;
import com.zennora.wifilist.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class RouterManagerActivity extends WiFiBaseActivity<RouterManagerBinding> implements TabLayout.OnTabSelectedListener, SignalLevelProvider {

    private MainAdapter pagerAdapter;
    /**
     * Null until onCreateOptionsMenu runs, and tab callbacks before then skip the visibility
     * change.
     */
    private Menu optionsMenu;

    @Override
    protected Toolbar getToolbar() {
        return binding.viewTitle.toolbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.menu_router_manager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_router_manager;
    }

    @Override
    protected void preInit() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        refresh();
    }

    @Override
    protected void postInit() {

        binding.tabLayout.addOnTabSelectedListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu( Menu menu) {
        optionsMenu = menu;
        getMenuInflater().inflate(R.menu.toolbar_menu_router_manager, menu);
        return true;
    }

    @Override
    public boolean onMenuItemClick( MenuItem item) {
        switch (item.getItemId()){
            case R.id.menu_wifi_list:

                EventTracker.getInstance().logEvent("click_wifi");

                AppConfig.getInstance().openWifiList(this);
                return true;
            case R.id.menu_refresh:

                EventTracker.getInstance().logEvent("click_refresh");

                // Relies on refresh placing the router page at index 0; any other order would make
                // this cast throw ClassCastException.
                RouterFragment fragment = (RouterFragment) pagerAdapter.getItem(0);
                fragment.refresh();
                return true;
            default:
                return super.onMenuItemClick(item);
        }
    }

    @Override
    public int getSignalLevel() {
        // Current page index, 0 or 1.
        return binding.viewPager.getCurrentItem();
    }

    @Override
    public void onTabSelected( TabLayout.Tab tab) {
        // Item 0 is the first item inflated from toolbar_menu_router_manager. It is shown when the
        // router tab is selected and hidden when that tab is left.
        if (tab.getPosition() == 0){
            if (optionsMenu != null){
                optionsMenu.getItem(0).setVisible(true);
            }
        }
    }

    @Override
    public void onTabUnselected( TabLayout.Tab tab) {
        AppUtils.updateToolbar(this, binding.viewTitle.toolbar, false);

        if (tab.getPosition() == 0){
            if (optionsMenu != null){
                optionsMenu.getItem(0).setVisible(false);
            }
        }
    }

    @Override
    public void onTabReselected( TabLayout.Tab tab) {

    }

    private void refresh(){


        // List order sets the tabs, with 0 for router and 1 for password, and the titles follow
        // the same order.
        List<Fragment> fragments = new ArrayList<>();
        RouterFragment routerFragment = new RouterFragment();
        routerFragment.setHost(this);
        fragments.add(routerFragment);
        fragments.add(new PasswordFragment());

        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.tab_router));
        titles.add(getString(R.string.tab_password));

        pagerAdapter = new MainAdapter(getSupportFragmentManager(),fragments,titles);

        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }
}
