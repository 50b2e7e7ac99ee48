package com.company.linquan.app.moduleSplash;

import android.util.Log;

import com.company.linquan.app.R;
import com.company.linquan.app.http.JSONBean;

import rx.Subscriber;

/**
 * Handles the version check response. Code "1" stores the user data and continues to the NIM
 * login. Any other code, null included, clears the stored identity and opens LoginActivity. The
 * server message is shown in both cases. A failed request opens LoginActivity too.
 */
class LoginSubscriber extends Subscriber<JSONBean> {
    final SplashPresenter presenter;

    LoginSubscriber(SplashPresenter presenter) {
        this.presenter = presenter;
    }

    //数据响应结束后回调
    @Override
    public void onCompleted() {
        presenter.view.dismissDialog();
        Log.i("onCompleted", "onCompleted");
    }

    //数据响应异常后回调
    @Override
    public void onError(Throwable e) {
        // A failed request keeps the stored identity, shows the login error and opens LoginActivity.
        presenter.view.dismissDialog();
        Log.i("Throwable", e.toString());
        presenter.view.showToast(presenter.view.getContext().getString(R.string.login_exception));
        presenter.view.finishActivity();
    }

    //数据响应结果回调
    @Override
    public void onNext(JSONBean jsonBean) {
        Log.i("onNext", "onNext");
        if ("1".equals(jsonBean.getCode())) {
            presenter.view.showToast(jsonBean.getMsgBox());
            presenter.saveLoginInfo(jsonBean);
        } else {
            presenter.view.showToast(jsonBean.getMsgBox());
            presenter.clearLoginInfo();
            presenter.view.finishActivity();
        }
    }
}
