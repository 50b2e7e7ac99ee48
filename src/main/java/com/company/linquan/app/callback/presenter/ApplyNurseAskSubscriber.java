package com.company.linquan.app.callback.presenter;

/**
 * The application to open the service: the status loads again.
 */
class ApplyNurseAskSubscriber extends NurseChangeSubscriber {

    ApplyNurseAskSubscriber(NurseAskPresenter presenter) {
        super(presenter);
    }
}
