/*
 * Runnable that aborts a pending avatar upload through the presenter with the update-failed
 * string; it does nothing when no upload future is set.
 */
package com.company.linquan.app.account;

import com.company.linquan.app.R;

class CancelUploadTask implements Runnable {

    final HeadUploadPresenter parent;

    CancelUploadTask(HeadUploadPresenter parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.abortWithToast(R.string.user_info_update_failed);
    }
}
