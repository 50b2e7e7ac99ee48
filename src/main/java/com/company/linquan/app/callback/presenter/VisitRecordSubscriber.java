/*
 * Receives the reply of PatientRecordPresenter.loadVisitRecords and passes a page of visit records
 * to the presenter's view through showVisitList. Completion does nothing and errors are only
 * logged, because loadVisitRecords opens no dialog that would need closing.
 */
package com.company.linquan.app.callback.presenter;

import android.util.Log;

import com.company.linquan.app.bean.VisitRecordBean;
import com.company.linquan.app.http.JSONTable;

/**
 * Hands one page of visit records to the screen; any other code shows the server's message.
 */
class VisitRecordSubscriber extends rx.Subscriber<JSONTable<VisitRecordBean>> {
    final PatientRecordPresenter presenter;

    VisitRecordSubscriber(PatientRecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(JSONTable<VisitRecordBean> records) {
        // A null code also takes the message branch.
        if ("1".equals(records.getCode())) {
            presenter.view.showVisitList(records.getTable());
        } else {
            presenter.view.showToast(records.getMsgBox());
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
