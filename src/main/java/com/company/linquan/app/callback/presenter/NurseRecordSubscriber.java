/*
 * Receives the nurse's consultation records for NurseAskPresenter's view. Code "1" sends the table
 * to showRecords, any other code toasts the server's message, and completion does nothing.
 */
package com.company.linquan.app.callback.presenter;

import android.util.Log;

import com.company.linquan.app.bean.NurseServeBean;
import com.company.linquan.app.http.JSONTable;

/**
 * Shows the nurse's consultation records; another code shows the server's message.
 */
class NurseRecordSubscriber extends rx.Subscriber<JSONTable<NurseServeBean>> {
    final NurseAskPresenter presenter;

    NurseRecordSubscriber(NurseAskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(JSONTable<NurseServeBean> reply) {
        if ("1".equals(reply.getCode())) {
            presenter.view.showRecords(reply.getTable());
        } else {
            presenter.view.showToast(reply.getMsgBox());
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // A failed request is only logged; showRecords is not called.
        Log.i("Throwable", e.toString());
    }
}
