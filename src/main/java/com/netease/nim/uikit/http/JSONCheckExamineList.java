/*
 * Holds the decoded response of the check-item list call: a result code, a message, the list of
 * AdviceItemBean rows and a workers type. Every field may stay null when its key is absent from
 * the response.
 */
package com.netease.nim.uikit.http;

import com.google.gson.annotations.SerializedName;

public class JSONCheckExamineList {

    private String code;

    /**
     * The JSON key is the lowercase msgbox. Without this annotation Gson would look for msgBox and
     * leave the field null.
     */
    @SerializedName("msgbox")
    private String msgBox;

    private java.util.ArrayList<AdviceItemBean> table;

    private String workersType;

    public String getCode() {
        return code;
    }

    public String getMsgBox() {
        return msgBox;
    }

    public java.util.ArrayList<AdviceItemBean> getTable() {
        return table;
    }

    public String getWorkersType() {
        return workersType;
    }

    /*旧拼写，等同于getWorkersType*/
    public String getWorkesType() {
        return workersType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsgBox(String msgBox) {
        this.msgBox = msgBox;
    }

    public void setTable(java.util.ArrayList<AdviceItemBean> table) {
        this.table = table;
    }

    public void setWorkersType(String workersType) {
        this.workersType = workersType;
    }

    /*旧拼写，等同于setWorkersType*/
    public void setWorkesType(String workersType) {
        this.workersType = workersType;
    }
}
