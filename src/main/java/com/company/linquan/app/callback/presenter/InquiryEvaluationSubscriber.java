/*
 * Receives one page of evaluations for GraphicInquiryPresenter's view and dismisses its dialog
 * whichever way the stream ends.
 */
package com.company.linquan.app.callback.presenter;

import android.util.Log;

import com.company.linquan.app.bean.PictureEvaluateBean;
import com.company.linquan.app.http.JSONTable;

/**
 * Hands a page of evaluations to the view, or shows the server's message.
 */
class InquiryEvaluationSubscriber extends rx.Subscriber<JSONTable<PictureEvaluateBean>> {

    final GraphicInquiryPresenter presenter;

    InquiryEvaluationSubscriber(GraphicInquiryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(JSONTable<PictureEvaluateBean> json) {
        // Only code "1" counts as success; the table goes to showPictureEvaluates unchanged.
        if ("1".equals(json.getCode())) {
            presenter.view.showPictureEvaluates(json.getTable());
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
        // A stream that fails never calls onCompleted, so the dialog is dismissed here too; the
        // error itself is only logged.
        presenter.view.dismissDialog();
        Log.i("Throwable", e.toString());
    }
}
