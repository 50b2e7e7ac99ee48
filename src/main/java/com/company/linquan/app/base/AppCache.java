package com.company.linquan.app.base;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * The logged-in chat account and the default notification style.
 */
public class AppCache {

    private static String account;

    private static StatusBarNotificationConfig notificationConfig;

    public static void setAccount(String account) {
        AppCache.account = account;
    }

    public static StatusBarNotificationConfig getNotificationConfig() {
        if (notificationConfig == null) {
            notificationConfig = new StatusBarNotificationConfig();
        }
        return notificationConfig;
    }
}
