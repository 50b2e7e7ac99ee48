package com.company.linquan.app.callback.presenter;

import android.util.Log;

import com.company.linquan.app.base.BaseView;

/**
 * A reply for a view: however the call ends, the view's loading dialog closes.
 */
abstract class ViewReply<T> extends rx.Subscriber<T> {

    private final BaseView view;

    ViewReply(BaseView view) {
        this.view = view;
    }

    @Override
    public void onCompleted() {
        view.dismissDialog();
    }

    @Override
    public void onError(Throwable e) {
        view.dismissDialog();
        Log.i("Throwable", e.toString());
    }
}
