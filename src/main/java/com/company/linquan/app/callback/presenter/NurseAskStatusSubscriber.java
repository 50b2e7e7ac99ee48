/*
 * Receives the nurse service status for NurseAskPresenter's view. On code "1" both the status and
 * its display name are passed to showStatus in one call.
 */
package com.company.linquan.app.callback.presenter;

import android.util.Log;

import com.company.linquan.app.http.JSONNurseAskStatus;

/**
 * Shows the state of the nurse consultation service; another code shows the server's message.
 */
class NurseAskStatusSubscriber extends rx.Subscriber<JSONNurseAskStatus> {
    final NurseAskPresenter presenter;

    NurseAskStatusSubscriber(NurseAskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(JSONNurseAskStatus reply) {
        if ("1".equals(reply.getCode())) {
            presenter.view.showStatus(reply.getStatus(), reply.getStatusName());
        } else {
            presenter.view.showToast(reply.getMsgBox());
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // A failed request is only logged, so showStatus is not called and no toast appears.
        Log.i("Throwable", e.toString());
    }
}
