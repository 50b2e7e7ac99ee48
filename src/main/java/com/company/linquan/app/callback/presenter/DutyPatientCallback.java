/*
 * Takes the patient reply of a DeptSchedulePresenterImpl request for one duty slot. Code "1" sends
 * the table to showPatients, and any other code toasts the server's message.
 */
package com.company.linquan.app.callback.presenter;

import com.company.linquan.app.bean.PatientBean;
import com.company.linquan.app.http.JSONTable;

/**
 * Hands the patients of a duty slot to the patient list.
 */
class DutyPatientCallback extends rx.Subscriber<JSONTable<PatientBean>> {
    final DeptSchedulePresenterImpl presenter;

    DutyPatientCallback(DeptSchedulePresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(JSONTable<PatientBean> reply) {
        if ("1".equals(reply.getCode())) {
            presenter.view.showPatients(reply.getTable());
        } else {
            presenter.view.showToast(reply.getMsgBox());
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // A failed request shows a fixed network-error toast, so showPatients is not called.
        presenter.view.showToast("网络异常，请稍后重试");
    }
}
