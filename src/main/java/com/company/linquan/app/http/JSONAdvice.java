/*
 * Gson reply holding a result code, the message from the JSON key "msgbox" and a list of
 * AdviceListBean rows.
 */
package com.company.linquan.app.http;

import com.company.linquan.app.bean.AdviceListBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class JSONAdvice {

    private String code;
    @SerializedName("msgbox")
    private String msgBox;
    /**
     * Gson leaves this null when the reply has no "table" key.
     */
    private ArrayList<AdviceListBean> table;

    public String getCode() {
        return code;
    }

    public String getMsgBox() {
        return msgBox;
    }

    public ArrayList<AdviceListBean> getTable() {
        return table;
    }
}
