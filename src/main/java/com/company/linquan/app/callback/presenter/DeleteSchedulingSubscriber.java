package com.company.linquan.app.callback.presenter;

/**
 * A stopped schedule: the list loads again.
 */
class DeleteSchedulingSubscriber extends NurseChangeSubscriber {

    DeleteSchedulingSubscriber(NurseAskPresenter presenter) {
        super(presenter);
    }
}
