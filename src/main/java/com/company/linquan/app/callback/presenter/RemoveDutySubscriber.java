/*
 * Handles the reply to a duty removal for DeptDutyPresenter. The server message appears on every
 * reply, success or not. A request failure instead shows a fixed network-error text, and no dialog
 * is closed on any path.
 */
package com.company.linquan.app.callback.presenter;

import com.company.linquan.app.http.JSONBean;

/**
 * Shows the delete result; on success the duty grid reloads.
 */
class RemoveDutySubscriber extends rx.Subscriber<JSONBean> {
    final DeptDutyPresenter presenter;

    RemoveDutySubscriber(DeptDutyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(JSONBean reply) {
        presenter.view.showToast(reply.getMsgBox());
        if ("1".equals(reply.getCode())) {
            presenter.view.reload();
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // No server text exists on a failure, so a fixed retry message is shown in its place.
        presenter.view.showToast("网络异常，请稍后重试");
    }
}
