package com.company.linquan.app.http;

import com.company.linquan.app.bean.PictureFaceBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A page of the doctor's picture-and-text consultations.
 */
public class JSONPictureFace {

    private String code;
    @SerializedName("msgbox")
    private String msgBox;
    private ArrayList<PictureFaceBean> table;

    public String getCode() {
        return code;
    }

    public String getMsgBox() {
        return msgBox;
    }

    public ArrayList<PictureFaceBean> getTable() {
        return table;
    }
}
