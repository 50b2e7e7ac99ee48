/*
 * Receives the reply of PatientPresenter.getPatientList and reads the presenter's package-visible
 * view field directly. Whether the call completes or fails, the dialog that getPatientList opened
 * is dismissed, and a failure is also logged.
 */
package com.company.linquan.app.callback.presenter;

import android.util.Log;

import com.company.linquan.app.bean.PatientBean;
import com.company.linquan.app.http.JSONTable;

/**
 * Hands one page of patients to the screen; any other code shows the server's message.
 */
class PatientListSubscriber extends rx.Subscriber<JSONTable<PatientBean>> {
    final PatientPresenter presenter;

    PatientListSubscriber(PatientPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(JSONTable<PatientBean> patients) {
        // A code other than "1", null included, shows the message and leaves the shown list
        // unchanged.
        if ("1".equals(patients.getCode())) {
            presenter.view.showPatientList(patients.getTable());
        } else {
            presenter.view.showToast(patients.getMsgBox());
        }
    }

    @Override
    public void onCompleted() {
        presenter.view.dismissDialog();
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.dismissDialog();
        Log.i("Throwable", e.toString());
    }
}
