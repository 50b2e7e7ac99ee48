package com.company.linquan.app.http;

import com.company.linquan.app.bean.PictureEvaluateBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A page of the patients' evaluations of a service.
 */
public class JSONPictureEvaluate {

    private String code;
    @SerializedName("msgbox")
    private String msgBox;
    private ArrayList<PictureEvaluateBean> table;

    public String getCode() {
        return code;
    }

    public String getMsgBox() {
        return msgBox;
    }

    public ArrayList<PictureEvaluateBean> getTable() {
        return table;
    }
}
