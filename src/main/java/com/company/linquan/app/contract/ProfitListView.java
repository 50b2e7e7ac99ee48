/*
 * Adds one callback to BaseView that takes a table of string maps and a total-amount string.
 */
package com.company.linquan.app.contract;

import com.company.linquan.app.base.BaseView;

import java.util.ArrayList;
import java.util.Map;

public interface ProfitListView extends BaseView {

    void showProfitList(ArrayList<Map<String, String>> table, String totalAmount);
}
