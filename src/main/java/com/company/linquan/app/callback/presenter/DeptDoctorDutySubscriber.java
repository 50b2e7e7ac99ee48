package com.company.linquan.app.callback.presenter;

import android.util.Log;

import com.company.linquan.app.http.JSONDeptWorkSchedualSituation;

/**
 * Hands one page of the duty situation to the list; any other code shows the server's message.
 */
class DeptDoctorDutySubscriber extends rx.Subscriber<JSONDeptWorkSchedualSituation> {
    final DeptDoctorPresenter presenter;

    DeptDoctorDutySubscriber(DeptDoctorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(JSONDeptWorkSchedualSituation situation) {
        if ("1".equals(situation.getCode())) {
            presenter.view.showDoctorPage(situation.getTable());
        } else {
            presenter.view.showToast(situation.getMsgBox());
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
