/*
 * Keeps chat notification settings in the private "nim_user_settings" file: a boolean switch that
 * reads true while never saved, and the status bar config stored as Gson JSON text.
 */
package com.company.linquan.app.nim.config.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.company.linquan.app.base.AppCache;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * The user's chat notification settings: the on/off switch (on until changed) and the status bar
 * style (none until one is saved).
 */
public class UserPreferences {
    private static final String KEY_NOTIFICATION_TOGGLE = "notification_toggle";
    private static final String KEY_STATUS_BAR_NOTIFICATION_CONFIG = "status_bar_notification_config";

    public static boolean getNotificationToggle() {
        return getSharedPreferences().getBoolean(KEY_NOTIFICATION_TOGGLE, true);
    }

    public static StatusBarNotificationConfig getStatusConfig() {
        String json = getSharedPreferences().getString(KEY_STATUS_BAR_NOTIFICATION_CONFIG, null);
        // Returns null while nothing is saved, so callers must handle null; otherwise the JSON
        // written by setStatusConfig is rebuilt with fromJson.
        return json == null ? null : new Gson().fromJson(json, StatusBarNotificationConfig.class);
    }

    public static void setStatusConfig(StatusBarNotificationConfig config) {
        // The whole config is written as one JSON string under a single key, replacing the
        // previous one.
        getSharedPreferences().edit().putString(KEY_STATUS_BAR_NOTIFICATION_CONFIG, new Gson().toJson(config)).apply();
    }

    private static SharedPreferences getSharedPreferences() {
        return AppCache.getContext().getSharedPreferences("nim_user_settings", Context.MODE_PRIVATE);
    }
}
