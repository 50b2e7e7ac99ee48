/*
 * Gson reply returning a sign string beside the result code and the "msgbox" message.
 */
package com.company.linquan.app.http;

import com.google.gson.annotations.SerializedName;

public class JSONOnlineStudy {

    private String code;
    @SerializedName("msgbox")
    private String msgBox;
    /**
     * Null when the reply has no "sign" key.
     */
    private String sign;

    public String getCode() {
        return code;
    }

    public String getMsgBox() {
        return msgBox;
    }

    public String getSign() {
        return sign;
    }
}
