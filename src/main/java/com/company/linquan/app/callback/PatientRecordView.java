/*
 * The patient record screen: visits, prescriptions and inquiries, each arriving as a full list in
 * its own call.
 */
package com.company.linquan.app.callback;

import com.company.linquan.app.base.BaseView;
import com.company.linquan.app.bean.InquiryRecordBean;
import com.company.linquan.app.bean.RecipeBean;
import com.company.linquan.app.bean.VisitRecordBean;

import java.util.ArrayList;

public interface PatientRecordView extends BaseView {

    void showVisitList(ArrayList<VisitRecordBean> list);

    void showRecipeList(ArrayList<RecipeBean> list);

    void showInquiryList(ArrayList<InquiryRecordBean> list);
}
