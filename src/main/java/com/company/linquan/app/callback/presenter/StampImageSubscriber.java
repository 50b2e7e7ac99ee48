/*
 * Handles StampPresenter's stamp-image reply. A code of "1" shows the returned stamp image, and
 * any other code, null included, shows the server message. The view's dialog is closed when the
 * value arrives, on completion and on error.
 */
package com.company.linquan.app.callback.presenter;

import android.util.Log;

import com.company.linquan.app.http.JSONBean;

class StampImageSubscriber extends rx.Subscriber<JSONBean> {
    final StampPresenter presenter;

    StampImageSubscriber(StampPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        presenter.view.dismissDialog();
        Log.i("onCompleted","onCompleted");
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.dismissDialog();
        Log.i("Throwable",e.toString());
    }

    @Override
    public void onNext(JSONBean bean) {
        presenter.view.dismissDialog();
        Log.i("onNext","onNext");
        if ("1".equals(bean.getCode())){
            presenter.view.showStampImage(bean.getStampImg());
        }else {
            presenter.view.showToast(bean.getMsgBox());
        }
    }
}
