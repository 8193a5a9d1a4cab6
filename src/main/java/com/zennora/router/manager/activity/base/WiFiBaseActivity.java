/*
 * Base class for the app's data-bound activities. It locks portrait orientation, inflates the
 * subclass layout through DataBindingUtil, sets up the toolbar, and runs the subclass hooks in a
 * fixed order. Subclasses supply the layout, toolbar and title through abstract methods and reach
 * their views through the shared binding field. It also reports resume and pause to MobclickAgent
 * and keeps one reusable LoadingDialog.
 */
package com.zennora.router.manager.activity.base;

import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;

import com.umeng.analytics.MobclickAgent;
import com.zennora.material.LoadingDialog;
import com.zennora.router.manager.R;
import com.zennora.utils.Logger;

public abstract class WiFiBaseActivity<T extends ViewDataBinding> extends AppCompatActivity
        implements Toolbar.OnMenuItemClickListener {
    /**
     * Set in onCreate from the inflated layout; stays null if getLayoutId returns -1.
     */
    protected T binding;
    protected LoadingDialog loadingDialog = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置竖屏
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        int layoutResID = getLayoutId();
        // A value of -1 skips the binding, the toolbar setup and all hooks. Otherwise the order is
        // preInit, toolbar setup, initData, postInit. The toolbar step must come after
        // setContentView, because subclasses return a toolbar taken from binding.
        if (layoutResID != -1) {
            binding = DataBindingUtil.setContentView(this, layoutResID);
            preInit();
            refresh();
            initData(savedInstanceState);
            postInit();
        }
    }

    protected abstract Toolbar getToolbar();

    protected abstract void initData(Bundle savedInstanceState);

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            // The up arrow enabled in refresh behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;

        }
        return handled;
    }

    protected abstract String getTitleText();

    protected abstract int getLayoutId();

    protected abstract void preInit();

    protected abstract void postInit();

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returns false, so toolbar menu clicks are not consumed here.
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keep this call paired with the one in onPause so MobclickAgent sees matching session
        // calls.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    public void showLoadingDialog() {
        // Created lazily and reused across shows until dismissLoadingDialog clears it.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        try {
            // Does nothing once the activity is finishing. After a dismiss the field is cleared,
            // so the next show builds a new dialog.
            if (!isFinishing() && loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } catch (Exception e) {
            Logger.error("WiFiBaseActivity dismissLoadingDialog exception", e);
        }
    }

    /**
     * Private, so a subclass method with the same name does not replace it. A null or empty title
     * falls back to app_name. With a null toolbar, no action bar or up arrow is set.
     */
    private void refresh() {
        Toolbar toolbar = getToolbar();
        if (toolbar != null) {

            String title = getTitleText();
            if (!TextUtils.isEmpty(title)) {
                toolbar.setTitle(title);
            } else {
                toolbar.setTitle(R.string.app_name);
            }
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setOnMenuItemClickListener(this);
        }
    }

}
