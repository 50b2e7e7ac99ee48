/*
 * Receives the schedule-list reply of a FaceDiagnosePresenter request and drives the view from it.
 * Only code "1" passes the table on to showFaceDiagnoses.
 */
package com.company.linquan.app.callback.presenter;

import android.util.Log;

import com.company.linquan.app.bean.FaceDiagnoseBean;
import com.company.linquan.app.http.JSONTable;

/**
 * Shows the doctor's in-person consultation schedules; another code shows the server's message.
 */
class FaceDiagnoseListSubscriber extends rx.Subscriber<JSONTable<FaceDiagnoseBean>> {
    final FaceDiagnosePresenter presenter;

    FaceDiagnoseListSubscriber(FaceDiagnosePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(JSONTable<FaceDiagnoseBean> reply) {
        if ("1".equals(reply.getCode())) {
            presenter.view.showFaceDiagnoses(reply.getTable());
        } else {
            presenter.view.showToast(reply.getMsgBox());
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // A failed request is only logged: there is no toast, and showFaceDiagnoses is not called.
        Log.i("Throwable", e.toString());
    }
}
