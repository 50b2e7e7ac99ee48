package com.company.linquan.app.callback.presenter;

/**
 * Shows the unbind result; on success the list reloads, as after a bind.
 */
class UnbindDoctorSubscriber extends BindDoctorSubscriber {
    UnbindDoctorSubscriber(DeptPresenter presenter) {
        super(presenter);
    }
}
