/*
 * Gson reply whose "table" key holds a single AdviceInfoBean object, beside a result code and the
 * "msgbox" message.
 */
package com.company.linquan.app.http;

import com.company.linquan.app.bean.AdviceInfoBean;
import com.google.gson.annotations.SerializedName;

public class JSONAdviceInfo {

    private String code;
    @SerializedName("msgbox")
    private String msgBox;
    /**
     * A JSON array under "table" would not parse into this field, because Gson expects an object
     * here.
     */
    private AdviceInfoBean table;

    public String getCode() {
        return code;
    }

    public String getMsgBox() {
        return msgBox;
    }

    public AdviceInfoBean getTable() {
        return table;
    }
}
