/*
 * Receives one page of consultations for GraphicInquiryPresenter's view and dismisses its dialog
 * once the stream ends, whichever way it ends.
 */
package com.company.linquan.app.callback.presenter;

import android.util.Log;

import com.company.linquan.app.bean.PictureFaceBean;
import com.company.linquan.app.http.JSONTable;

/**
 * Hands a page of consultations to the view, or shows the server's message.
 */
class GraphicInquiryListSubscriber extends rx.Subscriber<JSONTable<PictureFaceBean>> {

    final GraphicInquiryPresenter presenter;

    GraphicInquiryListSubscriber(GraphicInquiryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(JSONTable<PictureFaceBean> json) {
        if ("1".equals(json.getCode())) {
            presenter.view.showPictureFaces(json.getTable());
        } else {
            presenter.view.showToast(json.getMsgBox());
        }
    }

    @Override
    public void onCompleted() {
        // In RxJava only one of onCompleted and onError ends a stream, so both methods dismiss the
        // dialog. Dropping either call would leave the dialog undismissed on that path.
        presenter.view.dismissDialog();
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.dismissDialog();
        Log.i("Throwable", e.toString());
    }
}
