/*
 * Starts the app's screens from a calling activity, each method building an explicit intent for
 * one screen. Two of them put a speed result under the extra key "info" and start for a result
 * with the caller's request code, so the answer reaches the caller's onActivityResult. The rest
 * start plainly and expect nothing back.
 */
package com.zennora.router.manager.common.manager;

import android.app.Activity;
import android.content.Intent;

import com.zennora.router.manager.activity.AppResultActivity;
import com.zennora.router.manager.activity.MainActivity;
import com.zennora.router.manager.activity.RouterManagerActivity;
import com.zennora.router.manager.activity.WiFiDetailActivity;
import com.zennora.router.manager.activity.setting.AboutUsActivity;
import com.zennora.router.manager.activity.setting.FeedbackActivity;
import com.zennora.router.manager.activity.setting.HelpActivity;
import com.zennora.router.manager.activity.setting.PolicyActivity;
import com.zennora.router.manager.activity.setting.SettingActivity;
import com.zennora.router.manager.activity.setting.VersionContentActivity;
import com.zennora.router.manager.activity.tool.SpeedResultActivity;
import com.zennora.router.manager.data.bean.SpeedResultBean;

/**
 * Opens the app's screens.
 */
public final class AppNavigator {
    /**
     * Private, so the class is used only through its static methods.
     */
    private AppNavigator() {
    }

    public static void startAppResult(Activity activity, SpeedResultBean result, int requestCode) {
        Intent intent = new Intent(activity, AppResultActivity.class);
        // The key "info" must match the key the result screen reads. The bean can be stored as an
        // extra because it is Serializable.
        intent.putExtra("info", result);
        // The request code comes back in the caller's onActivityResult, which lets it tell this
        // screen's answer apart from others.
        activity.startActivityForResult(intent, requestCode);
    }

    public static void showSpeedResult(Activity activity, SpeedResultBean result, int requestCode) {
        Intent intent = new Intent(activity, SpeedResultActivity.class);
        // Uses the same key and bean type as startAppResult, so both result screens read the extra
        // the same way.
        intent.putExtra("info", result);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startMain(Activity activity) {
        // Started without flags, so the new screen stacks above the caller, which stays unless it
        // finishes itself.
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    public static void startSettings(Activity activity) {
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }

    public static void startRouterManager(Activity activity) {
        activity.startActivity(new Intent(activity, RouterManagerActivity.class));
    }

    public static void openWifiInfo(Activity activity) {
        activity.startActivity(new Intent(activity, WiFiDetailActivity.class));
    }

    public static void openHelp(Activity activity) {
        activity.startActivity(new Intent(activity, HelpActivity.class));
    }

    public static void openPolicy(Activity activity) {
        activity.startActivity(new Intent(activity, PolicyActivity.class));
    }

    public static void openAboutUs(Activity activity) {
        activity.startActivity(new Intent(activity, AboutUsActivity.class));
    }

    public static void openFeedback(Activity activity) {
        activity.startActivity(new Intent(activity, FeedbackActivity.class));
    }

    public static void openVersionContent(Activity activity) {
        activity.startActivity(new Intent(activity, VersionContentActivity.class));
    }
}
