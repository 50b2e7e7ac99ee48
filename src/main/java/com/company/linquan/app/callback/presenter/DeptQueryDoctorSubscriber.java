/*
 * Handles the doctor-query reply: code "1" hands the table to the view's doctor list, whether
 * bound or unbound doctors were asked for, and any other code toasts msgBox.
 */
package com.company.linquan.app.callback.presenter;

import com.company.linquan.app.http.JSONDoctor;

/**
 * Hands a page of bound or unbound doctors to the list.
 */
class DeptQueryDoctorSubscriber extends rx.Subscriber<JSONDoctor> {
    final DeptPresenter presenter;

    DeptQueryDoctorSubscriber(DeptPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(JSONDoctor reply) {
        if ("1".equals(reply.getCode())) {
            presenter.view.showDoctors(reply.getTable());
        } else {
            presenter.view.showToast(reply.getMsgBox());
        }
    }

    @Override
    public void onCompleted() {
    }

    /**
     * A failure shows the same fixed network-error toast as the department list and logs nothing.
     */
    @Override
    public void onError(Throwable e) {
        presenter.view.showToast("网络异常，请稍后重试");
    }
}
