/*
 * Extends BaseView with a single call that carries the whole booking list.
 */
package com.company.linquan.app.callback;

import com.company.linquan.app.base.BaseView;
import com.company.linquan.app.bean.OperationBean;

import java.util.ArrayList;

/**
 * The doctor's outside-hospital surgery bookings.
 */
public interface OperationView extends BaseView {

    void showOperations(ArrayList<OperationBean> list);
}
