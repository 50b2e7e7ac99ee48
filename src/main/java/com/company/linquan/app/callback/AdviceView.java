/*
 * The advice screen as its presenter drives it: a list reload, then the detail of one entry, on
 * top of BaseView's dialog and toast.
 */
package com.company.linquan.app.callback;

import com.company.linquan.app.base.BaseView;
import com.company.linquan.app.bean.AdviceInfoBean;
import com.company.linquan.app.bean.AdviceListBean;

import java.util.ArrayList;

public interface AdviceView extends BaseView {

    void reloadAdviceList(ArrayList<AdviceListBean> adviceList);

    void showAdviceInfo(AdviceInfoBean bean);
}
