/*
 * Subscribes to a booking-list request made through FaceDiagnosePresenter and drives that
 * presenter's view from the single reply. onCompleted does nothing, so nothing on the view waits
 * for the end of the stream.
 */
package com.company.linquan.app.callback.presenter;

import android.util.Log;

import com.company.linquan.app.bean.FaceBespeakBean;
import com.company.linquan.app.http.JSONTable;

/**
 * Shows the bookings of one schedule; another code shows the server's message.
 */
class BespeakListSubscriber extends rx.Subscriber<JSONTable<FaceBespeakBean>> {
    final FaceDiagnosePresenter presenter;

    BespeakListSubscriber(FaceDiagnosePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(JSONTable<FaceBespeakBean> reply) {
        if ("1".equals(reply.getCode())) {
            presenter.view.showBespeaks(reply.getTable());
        } else {
            presenter.view.showToast(reply.getMsgBox());
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only logged, so the view gets no toast and showBespeaks is not called.
        Log.i("Throwable", e.toString());
    }
}
