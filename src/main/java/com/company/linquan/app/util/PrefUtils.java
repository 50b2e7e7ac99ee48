/*
 * Static helpers over a private SharedPreferences file named on each call; writes use apply, so a
 * read right after sees the new value while the disk write finishes in the background. get and
 * getValue are aliases of getString, and save and setValue are aliases of putString, so all four
 * reach the same key.
 */
package com.company.linquan.app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes values in a named preference file. A missing string reads as "", a missing
 * boolean as false.
 */
public class PrefUtils {

    /**
     * Looked up on each call; the platform returns the same instance for a file name within a
     * process.
     */
    private static SharedPreferences prefs(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String file, String key) {
        return prefs(context, file).getString(key, "");
    }

    public static void putString(Context context, String file, String key, String value) {
        prefs(context, file).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String file, String key) {
        return prefs(context, file).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String file, String key, boolean value) {
        prefs(context, file).edit().putBoolean(key, value).apply();
    }

    /**
     * Same as getString, with "" when the key is missing.
     */
    public static String get(Context context, String file, String key) {
        return getString(context, file, key);
    }

    public static void save(Context context, String file, String key, String value) {
        putString(context, file, key, value);
    }

    public static String getValue(Context context, String file, String key) {
        return getString(context, file, key);
    }

    public static void setValue(Context context, String file, String key, String value) {
        putString(context, file, key, value);
    }
}
