/*
 * Robolectric tests for the settings area: each settings row starts its own screen, and the about
 * screen shows the version name. The policy screen loads a bundled HTML page and hides its loading
 * dialog when the page finishes. The generated PolicyBinding maps the policy layout's views.
 * openedBy() clicks a row and resolves the class named by the intent it started.
 */
package com.zennora.router.manager.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zennora.router.manager.R;
import com.zennora.router.manager.databinding.PolicyBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {

    private Class<?> openedBy(SettingActivity activity, int rowId) {
        activity.findViewById(rowId).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Gives null when nothing was started or the intent had no explicit component, so a wrong
        // row fails the equality check instead of throwing.
        return next == null ? null : next.getComponent() == null ? null : classOf(next);
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // An unknown class name fails the test as an AssertionError rather than a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    @Test
    public void eachRowOpensItsScreen() {
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        assertEquals("Settings", activity.getSupportActionBar().getTitle().toString());
        assertEquals(HelpActivity.class, openedBy(activity, R.id.rl_setting_help));
        assertEquals(PolicyActivity.class, openedBy(activity, R.id.rl_setting_policy));
        assertEquals(AboutUsActivity.class, openedBy(activity, R.id.rl_setting_about_us));
        assertEquals(FeedbackActivity.class, openedBy(activity, R.id.rl_setting_feedback));
        assertEquals(VersionContentActivity.class, openedBy(activity, R.id.rl_setting_version));
    }

    @Test
    public void aboutShowsTheVersionName() {
        AboutUsActivity activity = Robolectric.setupActivity(AboutUsActivity.class);
        // The text is the Version: prefix followed by the app's version name, 1.0 here.
        assertEquals("Version:1.0", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());
    }

    @Test
    public void policyClosesItsLoadingDialogWhenThePageFinishes() {
        PolicyActivity activity = Robolectric.setupActivity(PolicyActivity.class);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        WebView webView = activity.findViewById(R.id.webview_policy);
        assertEquals("file:///android_asset/policy.html", shadowOf(webView).getLastLoadedUrl());
        // Robolectric's WebView does not load pages, so the page-finished callback is invoked by
        // hand, and its URL argument is arbitrary.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "x");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(loading.isShowing());
    }

    @Test
    public void bindingMapsTheIncludedToolbarAndIdViews() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        View root = LayoutInflater.from(activity).inflate(R.layout.activity_policy, null);
        // bind attaches the binding to the root view, so getBinding on the same view returns it.
        // viewTitle is the binding of the included toolbar layout, whose root is view_title.
        PolicyBinding binding = DataBindingUtil.bind(root);
        assertEquals(root.findViewById(R.id.webview_policy), binding.webView);
        assertEquals(root.findViewById(R.id.view_title), binding.viewTitle.getRoot());
        assertEquals(binding, DataBindingUtil.getBinding(root));
    }
}
