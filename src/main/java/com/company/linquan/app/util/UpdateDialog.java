package com.company.linquan.app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.company.linquan.app.common.AppConstants;

/**
 * Offers the new version. "立即更新" opens the download address saved under DOWNLOAD_URL.
 */
public class UpdateDialog {

    private final Context context;

    public UpdateDialog(Context context, Activity activity) {
        this.context = context;
    }

    /**
     * A forced update can't be put off: no "以后再说" button, and Back does not close it.
     */
    public void show(String versionName, String content, boolean force) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + versionName)
                .setMessage(content)
                .setCancelable(!force)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String url = PrefUtils.get(context, AppConstants.PREFS_NAME, AppConstants.DOWNLOAD_URL);
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                });
        if (!force) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }
}
