/*
 * Receives a page of private-doctor records and reloads the presenter's list with it, or shows the
 * server message for any code but "1". The dialog on the presenter's view is dismissed both on
 * completion and on error, and errors are also logged.
 */
package com.company.linquan.app.callback.presenter;

import android.util.Log;

import com.company.linquan.app.bean.PrivateRecordBean;
import com.company.linquan.app.http.JSONTable;

class PrivateDoctorRecordSubscriber extends rx.Subscriber<JSONTable<PrivateRecordBean>> {
    final PrivateDoctorRecordPresenter presenter;

    PrivateDoctorRecordSubscriber(PrivateDoctorRecordPresenter presenter) {
        this.presenter = presenter;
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

    @Override
    public void onNext(JSONTable<PrivateRecordBean> json) {
        if ("1".equals(json.getCode())) {
            presenter.view.reloadList(json.getTable());
        } else {
            presenter.view.showToast(json.getMsgBox());
        }
    }
}
