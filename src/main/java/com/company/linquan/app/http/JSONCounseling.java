/*
 * Gson reply carrying only a result code and the "msgbox" message, with no payload fields.
 */
package com.company.linquan.app.http;

import com.google.gson.annotations.SerializedName;

public class JSONCounseling {

    private String code;
    @SerializedName("msgbox")
    private String msgBox;

    public String getCode() {
        return code;
    }

    public String getMsgBox() {
        return msgBox;
    }
}
