/*
 * Receives the service status for GraphicInquiryPresenter's view. On code "1" the status goes to
 * showMessage, and the dialog is dismissed whichever way the stream ends.
 */
package com.company.linquan.app.callback.presenter;

import android.util.Log;

import com.company.linquan.app.http.JSONInquiryStatus;

/**
 * Hands the service status to the view, or shows the server's message.
 */
class InquiryStatusSubscriber extends rx.Subscriber<JSONInquiryStatus> {

    final GraphicInquiryPresenter presenter;

    InquiryStatusSubscriber(GraphicInquiryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(JSONInquiryStatus json) {
        if ("1".equals(json.getCode())) {
            presenter.view.showMessage(json.getStatus());
        } else {
            presenter.view.showToast(json.getMsgBox());
        }
    }

    @Override
    public void onCompleted() {
        presenter.view.dismissDialog();
    }

    @Override
    public void onError(Throwable e) {
        // onError ends the stream without onCompleted, so the dialog is dismissed here as well,
        // before logging.
        presenter.view.dismissDialog();
        Log.i("Throwable", e.toString());
    }
}
