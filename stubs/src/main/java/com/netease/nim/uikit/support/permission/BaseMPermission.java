// Stand-in for the chat UI kit's permission helper base: logs which of the permissions are held.
package com.netease.nim.uikit.support.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

public class BaseMPermission {

    public static void printMPermissionResult(boolean preRequest, Activity activity, String[] permissions) {
        for (String permission : permissions) {
            boolean granted = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            Log.i("MPermission", (preRequest ? "before request " : "after request ") + permission + (granted ? " granted" : " denied"));
        }
    }
}
