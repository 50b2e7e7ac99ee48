/*
 * Holds the decoded response of the doctor's round lookup and the add-advice call: a result code,
 * an id, a message and one DocAdviceBean.
 */
package com.netease.nim.uikit.http;

import com.google.gson.annotations.SerializedName;

public class JSONDocAdvice {

    private String code;

    private String id;

    @SerializedName("msgbox")
    private String msgBox;

    /**
     * Unlike the list in JSONCheckExamineList, this table is a single object. A response carrying
     * an array under this key cannot be mapped onto it.
     */
    private DocAdviceBean table;

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public String getMsgBox() {
        return msgBox;
    }

    public DocAdviceBean getTable() {
        return table;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMsgBox(String msgBox) {
        this.msgBox = msgBox;
    }

    public void setTable(DocAdviceBean table) {
        this.table = table;
    }
}
