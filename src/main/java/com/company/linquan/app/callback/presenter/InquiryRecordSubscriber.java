/*
 * Receives one page of consultation records for PatientRecordPresenter's view, where code "1"
 * sends the table to showInquiryList. Completion does nothing, and no dialog is touched.
 */
package com.company.linquan.app.callback.presenter;

import android.util.Log;

import com.company.linquan.app.bean.InquiryRecordBean;
import com.company.linquan.app.http.JSONTable;

/**
 * Hands one page of consultations to the screen; any other code shows the server's message.
 */
class InquiryRecordSubscriber extends rx.Subscriber<JSONTable<InquiryRecordBean>> {
    final PatientRecordPresenter presenter;

    InquiryRecordSubscriber(PatientRecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(JSONTable<InquiryRecordBean> records) {
        if ("1".equals(records.getCode())) {
            presenter.view.showInquiryList(records.getTable());
        } else {
            presenter.view.showToast(records.getMsgBox());
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only logged, so the user sees neither a list nor a message.
        Log.i("Throwable", e.toString());
    }
}
