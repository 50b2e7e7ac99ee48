/*
 * Receives the nurse's schedule list for NurseAskPresenter's view. Code "1" sends the table to
 * showSchedules, any other code toasts the message, and completion does nothing.
 */
package com.company.linquan.app.callback.presenter;

import android.util.Log;

import com.company.linquan.app.bean.NurseAskScheduleBean;
import com.company.linquan.app.http.JSONTable;

/**
 * Shows the nurse's schedules; another code shows the server's message.
 */
class NurseAskScheduleSubscriber extends rx.Subscriber<JSONTable<NurseAskScheduleBean>> {
    final NurseAskPresenter presenter;

    NurseAskScheduleSubscriber(NurseAskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(JSONTable<NurseAskScheduleBean> reply) {
        if ("1".equals(reply.getCode())) {
            presenter.view.showSchedules(reply.getTable());
        } else {
            presenter.view.showToast(reply.getMsgBox());
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // A failed request is only logged; showSchedules is not called and no toast appears.
        Log.i("Throwable", e.toString());
    }
}
