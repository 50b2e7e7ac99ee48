/*
 * Delivers the department-list reply to the DeptPresenter's view: code "1" opens the picker with
 * the table, and any other code toasts the server's msgBox.
 */
package com.company.linquan.app.callback.presenter;

import com.company.linquan.app.http.JSONDoctor;

/**
 * Hands the departments to the department picker.
 */
class DeptListSubscriber extends rx.Subscriber<JSONDoctor> {
    final DeptPresenter presenter;

    DeptListSubscriber(DeptPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(JSONDoctor reply) {
        if ("1".equals(reply.getCode())) {
            presenter.view.showDeptPicker(reply.getTable());
        } else {
            presenter.view.showToast(reply.getMsgBox());
        }
    }

    @Override
    public void onCompleted() {
    }

    /**
     * Any error that reaches this subscriber shows one fixed toast text instead of the exception.
     */
    @Override
    public void onError(Throwable e) {
        presenter.view.showToast("网络异常，请稍后重试");
    }
}
