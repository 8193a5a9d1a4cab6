/*
 * Shows the URL passed in the "url" extra in a WebView under a toolbar. A Play Store details link
 * is instead handed to the store app, or to a browser, and the activity closes without loading it.
 * The chrome client shows page alerts as dialogs, copies the page title to the toolbar, and opens
 * a system content picker for file inputs. The picked file returns through onActivityResult under
 * request code 1000, is resolved to a path and handed to the pending callback. The WebView client
 * keeps http and https in the view and sends mailto links to EmailSender; subclasses can change
 * the layout and title through getLayoutId and getTitleResId.
 */
package com.zennora.wifilist.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.MailTo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.zennora.utils.ContextUtils;
import com.zennora.utils.EmailSender;
import com.zennora.utils.FilePathResolver;
import com.zennora.wifilist.R;
import com.zennora.wifilist.activity.base.WYWiFiListBaseActivity;

import java.io.File;

public class WYWiFiListH5Activity extends WYWiFiListBaseActivity {

    protected Toolbar toolbar;

    /**
     * Holds the layout from getLayoutId, inflated in onCreate.
     */
    protected FrameLayout contentStub;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.base_back_activity_layout);
        contentStub = findViewById(R.id.base_back_activity_layout_stub);
        // Whatever layout getLayoutId returns must contain a WebView with id guide, which is
        // looked up below when the URL is not a store link.
        getLayoutInflater().inflate(getLayoutId(), contentStub);
        toolbar = findViewById(R.id.base_back_activity_layout_toolbar);
        setSupportActionBar(toolbar);
        // This is only the first title; onReceivedTitle replaces it with the page title once the
        // page reports one.
        toolbar.setTitle(getString(getTitleResId()));
        toolbar.setTitleTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        getSupportActionBar().setTitle(getTitleResId());

        // Set by launch; the rest of onCreate parses it as a URI.
        String url = getIntent().getStringExtra("url");
        boolean isHandled = handleMarketUrl(url);
        if (isHandled) {
            finish();
        } else {
            WebView webView = findViewById(R.id.guide);
            WebSettings webSettings = webView.getSettings();
            // 隐藏Zoom缩放按钮
            webSettings.setBuiltInZoomControls(false);
            webSettings.setSaveFormData(false);
            webSettings.setSupportZoom(false);
            // JavaScript and DOM storage are on so pages can run scripts; their alerts and file
            // inputs go through the chrome client set below.
            webSettings.setJavaScriptEnabled(true);
            // 自适应屏幕
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setAppCacheEnabled(false);
            webSettings.setGeolocationEnabled(true);
            webSettings.setDomStorageEnabled(true);
            // This call comes after setSupportZoom(false) above, so zoom support ends up on while
            // the built-in zoom controls stay off.
            webSettings.setSupportZoom(true);// 支持缩放功能开关
            webSettings.setDatabaseEnabled(false);
            webSettings.setDefaultTextEncodingName("utf-8");

            webView.setWebChromeClient(new H5ChromeClient());
            webView.setWebViewClient(new H5WebViewClient());
            webView.loadUrl(url);
        }
    }

    private boolean handleMarketUrl(String url) {
        boolean isHandled = false;
        Uri uri = Uri.parse(url);
        if (TextUtils.equals("play.google.com", uri.getHost())
                && TextUtils.equals("/store/apps/details", uri.getPath())) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setPackage("com.android.vending");
            intent.setData(Uri.parse("market://details?" + uri.getQuery()));
            // resolveActivity is null when no installed app handles the market intent inside the
            // store package, which leads to the plain web link.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
                isHandled = true;
            } else {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                isHandled = true;
            }
        }

        return isHandled;
    }

    /**
     * Starting an activity from a context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK, so
     * that flag is added only in that case.
     */
    public static void launch(Context context, String url) {
        Intent intent;
        if (context instanceof Activity) {
            intent = new Intent(context, WYWiFiListH5Activity.class);
        } else {
            intent = new Intent(context, WYWiFiListH5Activity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("url", url);

        context.startActivity(intent);
    }

    /**
     * Override hook for the content layout placed in contentStub.
     */
    protected int getLayoutId() {
        return R.layout.activity_h5;
    }

    /**
     * Override hook for the initial toolbar and action bar title.
     */
    protected int getTitleResId() {
        return R.string.model_name;
    }

    /**
     * The page is finished as soon as it is no longer visible, so returning always goes past it,
     * unless it waits for the file chooser that covers it.
     */
    @Override
    protected void onStop() {
        super.onStop();
        // filePathCallback is non-null only while a picker started by onShowFileChooser is open;
        // onActivityResult clears it.
        if (filePathCallback == null) {
            finish();
        }
    }

    public void setTitleText(String title) {
        toolbar.setTitle(title);
    }

    private class H5ChromeClient extends WebChromeClient {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            new AlertDialog.Builder(WYWiFiListH5Activity.this).setTitle(R.string.wifilist_notice)
                    .setMessage(message)
                    .setPositiveButton(
                            android.R.string.ok,
                            new AlertDialog.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    result.confirm();
                                }
                            }).setCancelable(false).create().show();
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

            // An empty or null page title falls back to the app name string.
            if (!TextUtils.isEmpty(title)) {
                setTitleText(title);
            } else {
                setTitleText(getString(R.string.model_name));
            }
        }

        @SuppressLint({"NewApi"})
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            if (WYWiFiListH5Activity.this.filePathCallback != null) {
                WYWiFiListH5Activity.this.filePathCallback.onReceiveValue(null);
            }

            WYWiFiListH5Activity.this.filePathCallback = filePathCallback;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0) {
                i.setType(fileChooserParams.getAcceptTypes()[0]);
            } else {
                i.setType("*/*");
            }
            startActivityForResult(Intent.createChooser(i, getString(R.string.file_chooser)), 1000);
            return true;
        }
    }

    public class H5WebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The activity is taken from the view's own context, not from this class, for starting
            // intents.
            Activity context = ContextUtils.getActivityFromView(view);

            Uri uri = Uri.parse(url);
            // Store links are handed off here and not loaded in the WebView.
            if (TextUtils.equals("play.google.com", uri.getHost())
                    && TextUtils.equals("/store/apps/details", uri.getPath())) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setPackage("com.android.vending");
                intent.setData(Uri.parse("market://details?" + uri.getQuery()));
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                } else {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                return true;
            }

            // http and https load in the same view; schemes other than these and mailto are
            // dropped, since the method still returns true.
            if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
                view.loadUrl(url);
            } else if ("mailto".equals(uri.getScheme())) {
                // "mailto:a@x,b@y" gives the recipients a@x and b@y; query parameters such as a
                // subject are not part of them.
                String emails = MailTo.parse(url).getTo();
                if (!TextUtils.isEmpty(emails)) {
                    // Recipients are split on commas, the subject comes from R.string.apply and
                    // the body is empty.
                    EmailSender.send(context, emails.split(","), context.getString(R.string.apply), "");
                }
            }

            // Always true, so the WebView never loads a URL on its own; http and https were loaded
            // explicitly above.
            return true;
        }
    }

    /**
     * Gives a path only when the result is OK, carries a data URI, and FilePathResolver turns it
     * into a non-empty path. In each failing case with a non-null callback it answers the callback
     * with null itself, so the caller only has to clear its field; with a null callback it returns
     * null and calls nothing.
     */
    private String resolveFilePath(ValueCallback valueCallback, int resultCode, Intent data) {
        String filePath = null;
        if (valueCallback != null) {
            Uri result = null;
            if (data != null && resultCode == Activity.RESULT_OK) {
                result = data.getData();
            }
            if (result == null) {
                valueCallback.onReceiveValue(null);
            } else {
                filePath = FilePathResolver.getPath(WYWiFiListH5Activity.this, null, result);
                if (TextUtils.isEmpty(filePath)) {
                    valueCallback.onReceiveValue(null);
                    filePath = null;
                }
            }
        }

        return filePath;
    }

    /**
     * Set by the chrome client's onShowFileChooser and cleared once it has been answered.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Single-Uri callback read on the pre-Lollipop branch of onActivityResult and cleared there
     * after use.
     */
    private ValueCallback<Uri> uploadMessage;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            // onShowFileChooser with an array callback exists from API 21, so that branch answers
            // filePathCallback and older releases answer uploadMessage.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                String filePath = resolveFilePath(filePathCallback, resultCode, data);
                if (filePath == null) {
                    filePathCallback = null;
                } else {
                    // The resolved path goes back to the page as a file URI in a one-element
                    // array.
                    Uri uri = Uri.fromFile(new File(filePath));
                    filePathCallback.onReceiveValue(new Uri[]{uri});
                    // Cleared after answering so a later onStop finishes the activity again.
                    filePathCallback = null;
                }
            } else {
                String filePath = resolveFilePath(uploadMessage, resultCode, data);
                if (filePath == null) {
                    uploadMessage = null;
                } else {
                    Uri uri = Uri.fromFile(new File(filePath));
                    uploadMessage.onReceiveValue(uri);
                    uploadMessage = null;
                }
            }
        }
    }
}
