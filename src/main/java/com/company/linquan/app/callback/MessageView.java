/*
 * View callback extending BaseView that takes a list of message beans, plus two more methods that
 * each receive a single string.
 */
package com.company.linquan.app.callback;

import com.company.linquan.app.base.BaseView;
import com.company.linquan.app.bean.MessageBean;

import java.util.ArrayList;

public interface MessageView extends BaseView {

    void reloadMessage(ArrayList<MessageBean> list);

    void getIsFirstVisit(String s);

    void addGroupInfoResult(String json);
}
