/*
 * Handles the title-list reply for DeptPresenter: code "1" fills the view's picker with the table,
 * and any other code toasts msgBox.
 */
package com.company.linquan.app.callback.presenter;

import com.company.linquan.app.bean.SelectDataBean;
import com.company.linquan.app.http.JSONTable;

/**
 * Hands the academic titles to the title picker.
 */
class DeptTitleSubscriber extends rx.Subscriber<JSONTable<SelectDataBean>> {
    final DeptPresenter presenter;

    DeptTitleSubscriber(DeptPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(JSONTable<SelectDataBean> reply) {
        // The comparison runs as "1".equals(...), so a reply without a code takes the toast branch
        // instead of throwing.
        if ("1".equals(reply.getCode())) {
            presenter.view.showSelectDataPicker(reply.getTable());
        } else {
            presenter.view.showToast(reply.getMsgBox());
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.showToast("网络异常，请稍后重试");
    }
}
