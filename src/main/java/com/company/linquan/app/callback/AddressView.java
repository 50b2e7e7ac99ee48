/*
 * View callback extending BaseView whose one method takes a list of address beans to reload.
 */
package com.company.linquan.app.callback;

import com.company.linquan.app.base.BaseView;
import com.company.linquan.app.bean.AddressBean;

import java.util.ArrayList;

public interface AddressView extends BaseView {

    void reloadList(ArrayList<AddressBean> data);
}
