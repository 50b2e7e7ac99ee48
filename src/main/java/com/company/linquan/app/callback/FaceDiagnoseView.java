package com.company.linquan.app.callback;

import com.company.linquan.app.base.BaseView;
import com.company.linquan.app.bean.FaceBespeakBean;
import com.company.linquan.app.bean.FaceDiagnoseBean;

import java.util.ArrayList;

/**
 * The doctor's in-person consultation schedules, and the bookings of one of them.
 */
public interface FaceDiagnoseView extends BaseView {

    void showFaceDiagnoses(ArrayList<FaceDiagnoseBean> list);

    void showBespeaks(ArrayList<FaceBespeakBean> list);
}
