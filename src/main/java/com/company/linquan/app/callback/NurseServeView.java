/*
 * View callback extending BaseView whose one method takes a list of nurse serve beans to reload.
 */
package com.company.linquan.app.callback;

import com.company.linquan.app.base.BaseView;
import com.company.linquan.app.bean.NurseServeBean;

import java.util.ArrayList;

public interface NurseServeView extends BaseView {

    void reloadList(ArrayList<NurseServeBean> list);
}
