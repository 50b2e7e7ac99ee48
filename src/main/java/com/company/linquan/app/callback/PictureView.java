/*
 * View callback extending BaseView that takes lists of picture face and picture evaluate beans,
 * plus a plain message string.
 */
package com.company.linquan.app.callback;

import com.company.linquan.app.base.BaseView;
import com.company.linquan.app.bean.PictureEvaluateBean;
import com.company.linquan.app.bean.PictureFaceBean;

import java.util.ArrayList;

public interface PictureView extends BaseView {

    void showPictureFaces(ArrayList<PictureFaceBean> list);

    void showMessage(String msg);

    void showPictureEvaluates(ArrayList<PictureEvaluateBean> list);
}
