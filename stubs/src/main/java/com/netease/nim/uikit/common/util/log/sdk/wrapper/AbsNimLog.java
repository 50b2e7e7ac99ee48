// Stand-in for the chat UI kit's log wrapper: writes to the Android log.
package com.netease.nim.uikit.common.util.log.sdk.wrapper;

import android.util.Log;

public abstract class AbsNimLog {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
