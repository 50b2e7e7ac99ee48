/*
 * View callback extending BaseView for patient group diseases. It takes a JSONBean result, a
 * disease list and a patient group disease list to reload, and has a method with no arguments for
 * the empty state.
 */
package com.company.linquan.app.callback;

import com.company.linquan.app.base.BaseView;
import com.company.linquan.app.bean.DiseaseBean;
import com.company.linquan.app.bean.PatientGroupDiseaseBean;
import com.company.linquan.app.http.JSONBean;

import java.util.ArrayList;

public interface PatientGroupDiseaseView extends BaseView {

    void showResult(JSONBean bean);

    void showDiseases(ArrayList<DiseaseBean> list);

    void showEmpty();

    void reloadList(ArrayList<PatientGroupDiseaseBean> list);
}
