/*
 * Handles a notification broadcast by logging an event and reopening the app at its splash screen.
 */
package com.zennora.router.manager.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zennora.router.manager.activity.SplashActivity;
import com.zennora.router.manager.common.manager.EventTracker;

public class NoticeBroadCastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        EventTracker.getInstance().logEvent("open_app_by_notify");
        Intent intent1 = new Intent();
        intent1.setClass(context, SplashActivity.class);
        // NEW_TASK is needed to start an activity from a receiver's context. CLEAR_TASK removes
        // any activities already in that task, so the app starts over from the splash screen.
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent1);
    }
}
