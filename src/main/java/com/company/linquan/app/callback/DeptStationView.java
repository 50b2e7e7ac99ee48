/*
 * A screen that receives nested SparseArray station data and a status string, on top of BaseView.
 */
package com.company.linquan.app.callback;

import android.util.SparseArray;

import com.company.linquan.app.base.BaseView;

public interface DeptStationView extends BaseView {

    void showStations(SparseArray<SparseArray<String>> stations);

    void showStatus(String status);
}
