/*
 * Shows a profit page: code "1" passes the table and the total amount separately to the view,
 * other codes toast the server message, and completion or error dismisses the dialog.
 */
package com.company.linquan.app.account;

import android.util.Log;

import com.company.linquan.app.http.JSONMyMoney;

class ProfitListSubscriber extends rx.Subscriber<JSONMyMoney> {

    final ProfitListPresenter parent;

    ProfitListSubscriber(ProfitListPresenter parent) {
        this.parent = parent;
    }

    @Override
    public void onNext(JSONMyMoney json) {
        Log.i("onNext", "onNext");
        if ("1".equals(json.getCode())) {
            this.parent.view.showProfitList(json.getTable(), json.getTotalAmount());
        } else {
            this.parent.view.showToast(json.getMsgBox());
        }
    }

    @Override
    public void onCompleted() {
        Log.i("onCompleted", "onCompleted");
        this.parent.view.dismissDialog();
    }

    /**
     * Errors are only logged, so the view's list is left untouched.
     */
    @Override
    public void onError(Throwable e) {
        this.parent.view.dismissDialog();
        Log.i("Throwable", e.toString());
    }
}
