/*
 * Receives the title-list reply through rx and routes it by code: "1" passes the table to the
 * view's select-data method, and any other code shows msgBox as a toast.
 */
package com.company.linquan.app.callback.presenter;

import android.util.Log;

import com.company.linquan.app.bean.SelectDataBean;
import com.company.linquan.app.http.JSONTable;

/**
 * Hands the academic titles to the title picker; any other code shows the server's message.
 */
class DeptDoctorTitleSubscriber extends rx.Subscriber<JSONTable<SelectDataBean>> {
    final DeptDoctorPresenter presenter;

    DeptDoctorTitleSubscriber(DeptDoctorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(JSONTable<SelectDataBean> titles) {
        if ("1".equals(titles.getCode())) {
            presenter.view.showSelectData(titles.getTable());
        } else {
            presenter.view.showToast(titles.getMsgBox());
        }
    }

    /**
     * Nothing is left to do on completion, because onNext already updated the view.
     */
    @Override
    public void onCompleted() {
    }

    /**
     * A failure is logged under the tag "Throwable", and the view is not told.
     */
    @Override
    public void onError(Throwable e) {
        Log.i("Throwable", e.toString());
    }
}
