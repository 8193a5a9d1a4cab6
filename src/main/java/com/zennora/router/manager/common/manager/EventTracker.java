/*
 * Sends analytics events through Umeng's MobclickAgent using the application context. An event
 * goes either by name alone or with a page and a label attached as parameters.
 */
package com.zennora.router.manager.common.manager;

import com.umeng.analytics.MobclickAgent;
import com.zennora.router.manager.WiFiExpressApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's analytics events, reported through Umeng's MobclickAgent.
 */
public final class EventTracker {
    private static final EventTracker INSTANCE = new EventTracker();

    private EventTracker() {
    }

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void logEvent(String event) {
        MobclickAgent.onEvent(WiFiExpressApplication.getInstance(), event);
    }

    public void logDetailedEvent(String page, String event, String label) {
        // The keys "page" and "label" become the parameter names sent with each event, so renaming
        // them changes what is reported.
        Map<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("label", label);
        MobclickAgent.onEvent(WiFiExpressApplication.getInstance(), event, map);
    }
}
