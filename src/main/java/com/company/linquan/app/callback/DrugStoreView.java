/*
 * View callback extending BaseView that takes two kinds of list: drug store beans to reload and
 * drug taking beans to show.
 */
package com.company.linquan.app.callback;

import com.company.linquan.app.base.BaseView;
import com.company.linquan.app.bean.DrugStoreBean;
import com.company.linquan.app.bean.DrugTakingBean;

import java.util.ArrayList;

public interface DrugStoreView extends BaseView {

    void reloadList(ArrayList<DrugStoreBean> data);

    void showDrugTakings(ArrayList<DrugTakingBean> list);
}
