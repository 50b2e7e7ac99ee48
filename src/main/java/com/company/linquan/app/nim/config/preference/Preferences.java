/*
 * Saves the chat account and token as strings in the private "nim_user" preference file, opened
 * from the app context held by AppCache. Each save goes through apply, so later reads see the
 * value at once while the disk write happens in the background.
 */
package com.company.linquan.app.nim.config.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.company.linquan.app.base.AppCache;

/**
 * The chat account and token of the last successful chat login.
 */
public class Preferences {
    private static final String KEY_USER_ACCOUNT = "account";
    private static final String KEY_USER_TOKEN = "token";

    public static void saveUserAccount(String account) {
        saveString(KEY_USER_ACCOUNT, account);
    }

    public static void saveUserToken(String token) {
        saveString(KEY_USER_TOKEN, token);
    }

    private static void saveString(String key, String value) {
        getSharedPreferences().edit().putString(key, value).apply();
    }

    /**
     * Opened again on each save; AppCache must already hold a context.
     */
    private static SharedPreferences getSharedPreferences() {
        return AppCache.getContext().getSharedPreferences("nim_user", Context.MODE_PRIVATE);
    }
}
