/*
 * View callback extending BaseView that takes a friends list to reload, plus a method with no
 * arguments for the empty case.
 */
package com.company.linquan.app.callback;

import com.company.linquan.app.base.BaseView;
import com.company.linquan.app.bean.FriendsBean;

import java.util.ArrayList;

public interface FriendsView extends BaseView {

    void reloadList(ArrayList<FriendsBean> list);

    void showEmpty();
}
