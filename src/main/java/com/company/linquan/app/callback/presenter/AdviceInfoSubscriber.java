/*
 * Receives the advice-detail reply for MedicalAdvicePresenter.loadAdviceInfo, which opened a
 * progress dialog before sending. A code of "1" passes the table to the view, and any other code,
 * null included, shows the server message. The dialog is closed on completion or on error.
 */
package com.company.linquan.app.callback.presenter;

import android.util.Log;

import com.company.linquan.app.http.JSONAdviceInfo;

class AdviceInfoSubscriber extends rx.Subscriber<JSONAdviceInfo> {
    final MedicalAdvicePresenter presenter;

    AdviceInfoSubscriber(MedicalAdvicePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(JSONAdviceInfo info) {
        Log.i("onNext","onNext");
        if ("1".equals(info.getCode())){
            presenter.view.showAdviceInfo(info.getTable());
        }else {
            presenter.view.showToast(info.getMsgBox());
        }
    }

    @Override
    public void onCompleted() {
        Log.i("onCompleted","onCompleted");
        presenter.view.dismissDialog();
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.dismissDialog();
        Log.i("Throwable",e.toString());
    }
}
