/*
 * Receives the online-education reply for HomeMenuPresenter on the main thread. When the code is
 * "1" it passes the sign to the view; otherwise it shows the reply's message. It dismisses the
 * presenter's dialog on completion or error.
 */
package com.company.linquan.app.callback;

import android.util.Log;

import com.company.linquan.app.http.JSONOnlineStudy;

import rx.Subscriber;

class OnlineStudySubscriber extends Subscriber<JSONOnlineStudy> {
    final HomeMenuPresenter presenter;
    OnlineStudySubscriber(HomeMenuPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void onNext(JSONOnlineStudy reply) {
        Log.i("onNext", "onNext");
        // Comparing from the literal avoids a NullPointerException when getCode() returns null; a
        // null code falls into the toast branch.
        if ("1".equals(reply.getCode()))
            presenter.view.handleSign(reply.getSign());
        else
            presenter.view.showToast(reply.getMsgBox());
    }

    @Override public void onCompleted() {
        Log.i("onCompleted", "onCompleted");
        presenter.view.dismissDialog();
    }

    @Override public void onError(Throwable e) {
        presenter.view.dismissDialog();
        Log.i("Throwable", e.toString());
    }
}
