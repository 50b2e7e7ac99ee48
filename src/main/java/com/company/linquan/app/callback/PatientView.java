/*
 * View callback extending BaseView whose methods pass a patient with its diseases, a name with two
 * path strings, image URL strings with a group name and id, a tip text, or a call with no
 * arguments to hide loading.
 */
package com.company.linquan.app.callback;

import com.company.linquan.app.base.BaseView;
import com.company.linquan.app.bean.DiseaseBean;
import com.company.linquan.app.bean.PatientBean;

import java.util.ArrayList;

public interface PatientView extends BaseView {
    void showPatientDiseases(PatientBean item, ArrayList<DiseaseBean> list);

    void showResult(String patientName, String sinaPath1, String sinaPath2);

    void showImageUrls(ArrayList<String> list, String groupName, String groupId);

    void showTip(String msg);

    void hideLoading();
}
