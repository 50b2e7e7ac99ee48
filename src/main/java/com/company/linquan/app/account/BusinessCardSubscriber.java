/*
 * Delivers the business-card response: code "1" passes the whole JSONMe to the view, other codes
 * show the server message, and completion or error closes the dialog.
 */
package com.company.linquan.app.account;

import android.util.Log;

import com.company.linquan.app.http.JSONMe;

class BusinessCardSubscriber extends rx.Subscriber<JSONMe> {

    final BusinessCardPresenter parent;

    BusinessCardSubscriber(BusinessCardPresenter parent) {
        this.parent = parent;
    }

    @Override
    public void onNext(JSONMe json) {
        Log.i("onNext", "onNext");
        if ("1".equals(json.getCode())) {
            this.parent.view.showBusinessCard(json);
        } else {
            this.parent.view.showToast(json.getMsgBox());
        }
    }

    /**
     * In RxJava 1 only one of onCompleted and onError ends the stream, so the dialog is dismissed
     * once.
     */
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
}
