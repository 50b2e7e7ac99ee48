/*
 * Receives the reply of PatientRecordPresenter.loadRecipeRecords and passes a page of
 * prescriptions to the presenter's view. Completion does nothing and an error is only logged,
 * because loadRecipeRecords opens no loading dialog that would need closing.
 */
package com.company.linquan.app.callback.presenter;

import android.util.Log;

import com.company.linquan.app.bean.RecipeBean;
import com.company.linquan.app.http.JSONTable;

/**
 * Hands one page of prescriptions to the screen; any other code shows the server's message.
 */
class RecipeRecordSubscriber extends rx.Subscriber<JSONTable<RecipeBean>> {
    final PatientRecordPresenter presenter;

    RecipeRecordSubscriber(PatientRecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(JSONTable<RecipeBean> records) {
        // A null code also takes the message branch.
        if ("1".equals(records.getCode())) {
            presenter.view.showRecipeList(records.getTable());
        } else {
            presenter.view.showToast(records.getMsgBox());
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Log.i("Throwable", e.toString());
    }
}
