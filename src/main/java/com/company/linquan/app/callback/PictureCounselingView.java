/*
 * Defines view callbacks that receive a JSONCounseling reply and a list of PictureFaceBean items,
 * in addition to what BaseView declares.
 */
package com.company.linquan.app.callback;

import com.company.linquan.app.bean.PictureFaceBean;
import com.company.linquan.app.base.BaseView;
import com.company.linquan.app.http.JSONCounseling;

import java.util.ArrayList;

public interface PictureCounselingView extends BaseView {
    void showCounseling(JSONCounseling counseling);

    void showPictureFaces(ArrayList<PictureFaceBean> list);
}
