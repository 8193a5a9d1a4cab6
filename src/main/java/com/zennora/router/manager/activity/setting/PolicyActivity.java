/*
 * Displays the policy page in an in-app WebView. initData shows the loading dialog, and refresh
 * configures the WebView and loads the URL from the policy_url string resource.
 * PolicyWebViewClient closes the dialog when a page finishes loading. On Lollipop and later,
 * tapped links are reloaded into this same WebView by shouldOverrideUrlLoading.
 */
package com.zennora.router.manager.activity.setting;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zennora.router.manager.R;
import com.zennora.router.manager.activity.base.WiFiBaseActivity;
import com.zennora.router.manager.databinding.PolicyBinding;
import com.zennora.utils.ResourceUtil;

public class PolicyActivity extends WiFiBaseActivity<PolicyBinding> {
    @Override
    protected Toolbar getToolbar() {
        return binding.viewTitle.toolbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.menu_policy);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_policy;
    }

    @Override
    protected void preInit() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Shown before loading starts. In this class, only dismissLoadingDialog in onPageFinished
        // closes it.
        showLoadingDialog();

        refresh();
    }

    @Override
    protected void postInit() {

    }

    private void refresh() {
        WebSettings webSettings = binding.webView.getSettings();
        // JavaScript is on so the page's scripts run. Wide viewport with overview mode scales a
        // wide page to fit the screen, and built-in zoom lets the user enlarge it.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // The client is set before loadUrl so that the first page's finish event reaches
        // onPageFinished and closes the dialog.
        binding.webView.setWebViewClient(new PolicyWebViewClient());
        String url = ResourceUtil.getString(R.string.policy_url);
        binding.webView.loadUrl(url);
    }

    private class PolicyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // WebResourceRequest.getUrl exists from Lollipop on. Below that, the method returns
            // false and the WebView handles the URL itself. Returning true after loading into the
            // same view keeps navigation inside this WebView.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                WebResourceRequest webResourceRequest = request;
                view.loadUrl(webResourceRequest.getUrl().toString());
                return true;
            }

            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            dismissLoadingDialog();
        }
    }
}
