/*
 * Handles the app-version response started by HeadUploadPresenter.checkVersion, on the main
 * thread. A success code of "1" makes it store the download URL and version name in preferences,
 * then compare the server's version code with the installed one to either open UpdateDialog or
 * show an already-latest toast; any other code shows the server's message. Both terminal callbacks
 * dismiss the progress dialog the presenter opened.
 */
package com.company.linquan.app.account;

import android.content.pm.PackageInfo;
import android.util.Log;

import com.company.linquan.app.common.AppConstants;
import com.company.linquan.app.http.JSONBean;
import com.company.linquan.app.util.PrefUtils;
import com.company.linquan.app.util.UpdateDialog;

class AppVersionSubscriber extends rx.Subscriber<JSONBean> {

    final HeadUploadPresenter parent;

    AppVersionSubscriber(HeadUploadPresenter parent) {
        this.parent = parent;
    }

    @Override
    public void onCompleted() {
        Log.i("onCompleted", "onCompleted");
        this.parent.view.dismissDialog();
    }

    @Override
    public void onError(Throwable e) {
        this.parent.view.dismissDialog();
        Log.i("Throwable", e.toString());
    }

    @Override
    public void onNext(JSONBean json) {
        Log.i("onNext", "onNext");
        if ("1".equals(json.getCode())) {
            try {
                String newver = json.getVersionAndroid();
                String newverName = json.getVersionNumberAndroid();
                String downUrl = json.getDownUrlAndroid();
                String isForce = json.getIsForceAndroid();

                // The URL and version name are saved before the comparison, so they are stored
                // even when no update is offered.
                PrefUtils.save(this.parent.view.getContext(), AppConstants.PREFS_NAME, AppConstants.DOWNLOAD_URL, downUrl);
                PrefUtils.save(this.parent.view.getContext(), AppConstants.PREFS_NAME, AppConstants.VERSION_NAME, newverName);

                // Flag 0 asks getPackageInfo for no extra data; only versionCode is read. A throw
                // here or from parseInt lands in the catch, and then nothing is shown.
                PackageInfo info = parent.view.getContext().getPackageManager().
                        getPackageInfo(parent.view.getContext().getPackageName(), 0);

                // Offer the update dialog only when the server reports a newer version code
                if (Integer.parseInt(newver) > info.versionCode) {
                    // Example: server version "12" against installed 11 opens this dialog; "11"
                    // against 11 falls through to the toast.
                    UpdateDialog update = new UpdateDialog(this.parent.view.getContext(), this.parent.activity);
                    // Only an exact "0" gives a non-forced update; any other flag, null included,
                    // passes true.
                    if ("0".equals(isForce)) {
                        update.show(newverName, "", false);
                    } else {
                        update.show(newverName, "", true);
                    }
                } else {
                    this.parent.view.showToast("当前版本已经是最新版本");
                }
            }catch (Exception e){

            }
        } else {
            this.parent.view.showToast(json.getMsgBox());
        }
    }
}
