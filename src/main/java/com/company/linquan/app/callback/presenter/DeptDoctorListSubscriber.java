/*
 * Reacts to each reply of the bound-doctor request as it arrives through rx; onNext is the only
 * step that updates the screen, and the subscriber keeps nothing but the presenter it reports to.
 */
package com.company.linquan.app.callback.presenter;

import android.util.Log;

import com.company.linquan.app.http.JSONDoctor;

/**
 * Hands the bound doctors to the doctor picker; any other code shows the server's message.
 */
class DeptDoctorListSubscriber extends rx.Subscriber<JSONDoctor> {
    final DeptDoctorPresenter presenter;

    DeptDoctorListSubscriber(DeptDoctorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(JSONDoctor doctors) {
        if ("1".equals(doctors.getCode())) {
            presenter.view.showDoctors(doctors.getTable());
        } else {
            presenter.view.showToast(doctors.getMsgBox());
        }
    }

    @Override
    public void onCompleted() {
    }

    /**
     * A failed request is only logged, so the user sees no message.
     */
    @Override
    public void onError(Throwable e) {
        Log.i("Throwable", e.toString());
    }
}
