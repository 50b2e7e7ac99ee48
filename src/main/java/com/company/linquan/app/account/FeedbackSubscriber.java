/*
 * Reports the feedback result: whatever the code, the server's msgBox text is shown as a toast,
 * and completion or error closes the dialog opened by FeedbackPresenter.
 */
package com.company.linquan.app.account;

import android.util.Log;

import com.company.linquan.app.http.JSONBean;

class FeedbackSubscriber extends rx.Subscriber<JSONBean> {

    final FeedbackPresenter parent;

    FeedbackSubscriber(FeedbackPresenter parent) {
        this.parent = parent;
    }

    @Override
    public void onCompleted() {
        Log.i("onCompleted", "onCompleted");
        this.parent.view.dismissDialog();
    }

    /**
     * Errors are only logged; the user gets no toast here.
     */
    @Override
    public void onError(Throwable e) {
        this.parent.view.dismissDialog();
        Log.i("Throwable", e.toString());
    }

    @Override
    public void onNext(JSONBean json) {
        Log.i("onNext", "onNext");
        if ("1".equals(json.getCode())) {
            this.parent.view.showToast(json.getMsgBox());
        } else {
            this.parent.view.showToast(json.getMsgBox());
        }
    }
}
