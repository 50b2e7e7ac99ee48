/*
 * Receives the result of writing the new avatar URL to the IM SDK user profile, started from
 * HeadUploadSubscriber, and shows the success toast only for code 200, the failed toast for any
 * other code.
 */
package com.company.linquan.app.account;

import com.company.linquan.app.R;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nimlib.sdk.RequestCallbackWrapper;

class HeadUpdateCallback extends RequestCallbackWrapper<Void> {

    final HeadUploadSubscriber parent;

    HeadUpdateCallback(HeadUploadSubscriber parent){
        this.parent = parent;
    }

    @Override
    public void onResult(int code, Void aVoid, Throwable throwable) {
        if (code == 200) {
            // Reaches the view through the subscriber and then its presenter.
            ToastHelper.showToast(this.parent.parent.view.getContext(), R.string.head_update_success);
        }else {
            ToastHelper.showToast(this.parent.parent.view.getContext(), R.string.head_update_failed);
        }
    }
}
