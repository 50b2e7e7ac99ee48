/*
 * Builds a loading dialog in code, with no layout file; the caller shows and dismisses it.
 */
package com.company.linquan.app.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class DialogUtils {

    /**
     * A spinner with "加载中..." under it. Touching outside does not close it.
     */
    public static Dialog createLoadingDialog(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // 16 dp in pixels; at density 2.0 this is 32 px on every side.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中...");
        layout.addView(text);

        Dialog dialog = new Dialog(context);
        // Must come before setContentView, or the platform throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        // Only outside touches are blocked; Back still cancels the dialog.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
