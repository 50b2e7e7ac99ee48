/*
 * Reacts to the reply for saving an in-person consultation schedule through
 * FaceDiagnosePresenter's view. The message is toasted whether or not the save succeeded.
 */
package com.company.linquan.app.callback.presenter;

import android.util.Log;

import com.company.linquan.app.http.JSONBean;

/**
 * The server's message is shown; a saved schedule closes the create screen.
 */
class AddFaceDiagnoseSubscriber extends rx.Subscriber<JSONBean> {
    final FaceDiagnosePresenter presenter;

    AddFaceDiagnoseSubscriber(FaceDiagnosePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(JSONBean reply) {
        presenter.view.showToast(reply.getMsgBox());
        if ("1".equals(reply.getCode())) {
            presenter.view.finishActivity();
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // A failed request is only logged, so the user sees no message and finishActivity is not
        // called.
        Log.i("Throwable", e.toString());
    }
}
