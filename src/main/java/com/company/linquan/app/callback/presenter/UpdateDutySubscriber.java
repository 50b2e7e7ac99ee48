package com.company.linquan.app.callback.presenter;

/**
 * Shows the update result; on success the screen closes with RESULT_OK, as after a publish.
 */
class UpdateDutySubscriber extends AddDutySubscriber {
    UpdateDutySubscriber(DeptDutyPresenter presenter) {
        super(presenter);
    }
}
