package com.company.linquan.app.http;

import com.google.gson.annotations.SerializedName;

/**
 * Whether the doctor's picture consultation service is on: status "1" on, "0" off.
 */
public class JSONInquiryStatus {

    private String code;
    @SerializedName("msgbox")
    private String msgBox;
    private String status;

    public String getCode() {
        return code;
    }

    public String getMsgBox() {
        return msgBox;
    }

    public String getStatus() {
        return status;
    }
}
