/*
 * Static slots for the app context, the chat account and a shared notification config. getContext
 * returns null until setContext has run.
 */
package com.company.linquan.app.base;

import android.content.Context;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * The application context, the logged-in chat account and the default notification style.
 */
public class AppCache {

    private static Context context;

    private static String account;

    private static StatusBarNotificationConfig notificationConfig;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        // Stores the application context rather than the one passed in, so no screen is held for
        // the life of the process. A null argument throws.
        AppCache.context = context.getApplicationContext();
    }

    public static void setAccount(String account) {
        AppCache.account = account;
    }

    public static StatusBarNotificationConfig getNotificationConfig() {
        // Created on the first request and returned as the same object afterwards.
        if (notificationConfig == null) {
            notificationConfig = new StatusBarNotificationConfig();
        }
        return notificationConfig;
    }
}
