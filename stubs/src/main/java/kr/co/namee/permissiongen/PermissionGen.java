package kr.co.namee.permissiongen;

import android.app.Activity;

/**
 * Stand-in for the PermissionGen library: it passes a permission result on to the activity's
 * annotated success/fail handlers. The app declares no such handlers, so there is nothing to call.
 */
public class PermissionGen {

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }
}
