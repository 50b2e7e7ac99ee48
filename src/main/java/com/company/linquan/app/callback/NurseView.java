/*
 * View callback extending BaseView in which each of the three methods takes one list: nurse types,
 * nurse infos or nurse serves, each kept separate.
 */
package com.company.linquan.app.callback;

import com.company.linquan.app.base.BaseView;
import com.company.linquan.app.bean.NurseInfoBean;
import com.company.linquan.app.bean.NurseServeBean;
import com.company.linquan.app.bean.NurseTypeBean;

import java.util.ArrayList;

public interface NurseView extends BaseView {

    //显示护士类型
    void showNurseTypes(ArrayList<NurseTypeBean> list);

    //显示护士信息
    void showNurseInfos(ArrayList<NurseInfoBean> list);

    void showNurseServes(ArrayList<NurseServeBean> list);
}
