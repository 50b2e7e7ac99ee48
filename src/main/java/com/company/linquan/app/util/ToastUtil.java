/*
 * Shows a toast at once; showToast is an alias of show, and duration is passed straight to
 * Toast.makeText.
 */
package com.company.linquan.app.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void show(Context context, String msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }

    public static void showToast(Context context, String msg, int duration) {
        show(context, msg, duration);
    }
}
