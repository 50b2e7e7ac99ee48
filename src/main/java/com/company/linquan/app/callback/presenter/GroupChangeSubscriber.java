/*
 * Handles the reply to a group change made through PatientPresenter. Code "1" calls showEmpty on
 * the view, and any other code toasts the server's message. The dialog is dismissed whichever way
 * the stream ends.
 */
package com.company.linquan.app.callback.presenter;

import android.util.Log;

import com.company.linquan.app.http.JSONBean;

/**
 * A saved change to the groups reloads the group tree; a refusal shows the server's message.
 */
class GroupChangeSubscriber extends rx.Subscriber<JSONBean> {
    final PatientPresenter presenter;

    GroupChangeSubscriber(PatientPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(JSONBean bean) {
        if ("1".equals(bean.getCode())) {
            presenter.view.showEmpty();
        } else {
            presenter.view.showToast(bean.getMsgBox());
        }
    }

    @Override
    public void onCompleted() {
        presenter.view.dismissDialog();
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.dismissDialog();
        // The error is only logged after the dialog is dismissed; no toast is shown.
        Log.i("Throwable", e.toString());
    }
}
