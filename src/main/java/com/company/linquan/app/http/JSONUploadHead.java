package com.company.linquan.app.http;

import com.google.gson.annotations.SerializedName;

/**
 * Success is code "0" here; data is the new avatar URL.
 */
public class JSONUploadHead {

    private String code;
    @SerializedName("msgbox")
    private String msgBox;
    private String data;

    public String getCode() {
        return code;
    }

    public String getMsgBox() {
        return msgBox;
    }

    public String getData() {
        return data;
    }
}
