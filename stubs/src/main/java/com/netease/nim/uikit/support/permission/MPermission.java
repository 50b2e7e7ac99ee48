// Stand-in for the chat UI kit's runtime permission request builder: request() asks the system
// through ActivityCompat.requestPermissions; the answer reaches the activity's
// onRequestPermissionsResult.
package com.netease.nim.uikit.support.permission;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public class MPermission extends BaseMPermission {

    private final Activity activity;
    private int requestCode;
    private String[] permissions;

    private MPermission(Activity activity) {
        this.activity = activity;
    }

    public static MPermission with(Activity activity) {
        return new MPermission(activity);
    }

    public MPermission setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public MPermission permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request() {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
