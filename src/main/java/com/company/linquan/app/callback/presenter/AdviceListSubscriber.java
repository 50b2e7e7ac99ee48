package com.company.linquan.app.callback.presenter;

import android.util.Log;

import com.company.linquan.app.http.JSONAdvice;

/**
 * Passes one page of the advice list to the presenter's view. Code "1" shows the page, and any
 * other code shows the server's message as a toast.
 */
class AdviceListSubscriber extends rx.Subscriber<JSONAdvice> {
    final MedicalAdvicePresenter presenter;

    AdviceListSubscriber(MedicalAdvicePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(JSONAdvice advice) {
        Log.i("onNext","onNext");
        if ("1".equals(advice.getCode())){
            presenter.view.reloadAdviceList(advice.getTable());
        }else {
            presenter.view.showToast(advice.getMsgBox());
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
