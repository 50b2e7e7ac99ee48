/*
 * Defines view callbacks that receive patient-group disease items, a patient list and an empty
 * state, in addition to BaseView's inherited methods.
 */
package com.company.linquan.app.callback;

import com.company.linquan.app.bean.PatientBean;
import com.company.linquan.app.bean.PatientGroupDiseaseBean;
import com.company.linquan.app.base.BaseView;

import java.util.ArrayList;

public interface PatientGroupView extends BaseView {
    void showPatientGroupDiseases(ArrayList<PatientGroupDiseaseBean> patientGroupDiseaseBeen);

    void showEmpty();

    void showPatientList(ArrayList<PatientBean> patientBeen);
}
