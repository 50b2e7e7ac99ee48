package com.company.linquan.app.callback.presenter;

import com.company.linquan.app.http.JSONBean;

/**
 * Shows the update result; on success the screen closes with RESULT_OK.
 */
class UpdateDutySubscriber extends rx.Subscriber<JSONBean> {
    final DeptDutyPresenter presenter;

    UpdateDutySubscriber(DeptDutyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(JSONBean reply) {
        presenter.view.showToast(reply.getMsgBox());
        if ("1".equals(reply.getCode())) {
            presenter.view.finishActivity();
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
