/*
 * View callback extending BaseView whose one method takes a list of private record beans to
 * reload.
 */
package com.company.linquan.app.callback;

import com.company.linquan.app.base.BaseView;
import com.company.linquan.app.bean.PrivateRecordBean;

import java.util.ArrayList;

public interface PrivateRecordView extends BaseView {

    void reloadList(ArrayList<PrivateRecordBean> list);
}
