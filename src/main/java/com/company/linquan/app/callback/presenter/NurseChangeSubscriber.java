package com.company.linquan.app.callback.presenter;

import android.util.Log;

import com.company.linquan.app.http.JSONBean;

/**
 * A change to the nurse's schedules or service: the server's message is shown, and on success
 * the screen loads again.
 */
class NurseChangeSubscriber extends rx.Subscriber<JSONBean> {
    final NurseAskPresenter presenter;

    NurseChangeSubscriber(NurseAskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(JSONBean reply) {
        presenter.view.showToast(reply.getMsgBox());
        if ("1".equals(reply.getCode())) {
            presenter.view.reload();
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Log.i("Throwable", e.toString());
    }
}
