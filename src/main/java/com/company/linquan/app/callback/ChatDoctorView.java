/*
 * View callback extending BaseView whose one method takes a list of chat doctor beans to reload.
 */
package com.company.linquan.app.callback;

import com.company.linquan.app.base.BaseView;
import com.company.linquan.app.bean.ChatDoctorBean;

import java.util.ArrayList;

public interface ChatDoctorView extends BaseView {

    void reloadList(ArrayList<ChatDoctorBean> list);
}
