/*
 * Receives the group-tree reply of a PatientPresenter request and passes the table to
 * showPatientGroupDiseases on code "1". The dialog is dismissed on both completion and error.
 */
package com.company.linquan.app.callback.presenter;

import android.util.Log;

import com.company.linquan.app.bean.PatientGroupDiseaseBean;
import com.company.linquan.app.http.JSONTable;

/**
 * Hands the group tree (groups, their diseases, add rows) to the screen; any other code shows
 * the server's message.
 */
class GroupDiseaseSubscriber extends rx.Subscriber<JSONTable<PatientGroupDiseaseBean>> {
    final PatientPresenter presenter;

    GroupDiseaseSubscriber(PatientPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(JSONTable<PatientGroupDiseaseBean> groups) {
        if ("1".equals(groups.getCode())) {
            presenter.view.showPatientGroupDiseases(groups.getTable());
        } else {
            presenter.view.showToast(groups.getMsgBox());
        }
    }

    @Override
    public void onCompleted() {
        // onCompleted and onError are exclusive ends of an RxJava stream, so the dismiss call is
        // needed in both.
        presenter.view.dismissDialog();
    }

    @Override
    public void onError(Throwable e) {
        // A failed request dismisses the dialog and is only logged, so showPatientGroupDiseases is
        // not called.
        presenter.view.dismissDialog();
        Log.i("Throwable", e.toString());
    }
}
