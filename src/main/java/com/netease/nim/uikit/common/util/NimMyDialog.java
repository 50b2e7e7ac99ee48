/*
 * Builds a loading dialog entirely in code, with no layout file: a centered vertical column
 * holding a spinner and a caption. The caller must show the returned Dialog and later dismiss it.
 */
package com.netease.nim.uikit.common.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class NimMyDialog {

    /**
     * A spinner with "加载中..." under it, not yet shown. Touching outside does not close it.
     */
    public static Dialog showLoadingDialog(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中...");
        layout.addView(text);
        Dialog dialog = new Dialog(context);
        // This must come before setContentView, because Android rejects window features requested
        // after content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        // Only outside touches are blocked; the back key can still cancel it, because
        // setCancelable keeps its default.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
