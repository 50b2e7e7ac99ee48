/*
 * Receives the evaluations of the nurse's consultations for NurseAskPresenter's view. Code "1"
 * sends the table to showEvaluations, and any other code toasts the server's message.
 */
package com.company.linquan.app.callback.presenter;

import android.util.Log;

import com.company.linquan.app.bean.PictureEvaluateBean;
import com.company.linquan.app.http.JSONTable;

/**
 * Shows the evaluations of the nurse's consultations; another code shows the server's message.
 */
class NurseEvaluationSubscriber extends rx.Subscriber<JSONTable<PictureEvaluateBean>> {
    final NurseAskPresenter presenter;

    NurseEvaluationSubscriber(NurseAskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(JSONTable<PictureEvaluateBean> reply) {
        if ("1".equals(reply.getCode())) {
            presenter.view.showEvaluations(reply.getTable());
        } else {
            presenter.view.showToast(reply.getMsgBox());
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only logged, so neither the list nor a message reaches the user.
        Log.i("Throwable", e.toString());
    }
}
