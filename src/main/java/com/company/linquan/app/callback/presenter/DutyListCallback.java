/*
 * Takes the duty-date reply of a DeptSchedulePresenterImpl request. Code "1" sends the table to
 * showDutyDates, and any other code toasts the server's message; completion does nothing.
 */
package com.company.linquan.app.callback.presenter;

import com.company.linquan.app.http.JSONDeptWorkSchedule;

/**
 * Hands the doctor's duty days to the duty grid.
 */
class DutyListCallback extends rx.Subscriber<JSONDeptWorkSchedule> {
    final DeptSchedulePresenterImpl presenter;

    DutyListCallback(DeptSchedulePresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(JSONDeptWorkSchedule reply) {
        if ("1".equals(reply.getCode())) {
            presenter.view.showDutyDates(reply.getTable());
        } else {
            presenter.view.showToast(reply.getMsgBox());
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // A failed request shows a fixed network-error toast, and showDutyDates is not called.
        presenter.view.showToast("网络异常，请稍后重试");
    }
}
