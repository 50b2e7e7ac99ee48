/*
 * Gson reply with the service status and a status name beside the result code and "msgbox"
 * message.
 */
package com.company.linquan.app.http;

import com.google.gson.annotations.SerializedName;

/**
 * The nurse consultation service's state: status "0" not applied, "1" applied, "2" open.
 */
public class JSONNurseAskStatus {

    private String code;
    @SerializedName("msgbox")
    private String msgBox;
    /**
     * Kept as text, so checks compare it with "0", "1" or "2" using equals, not ==.
     */
    private String status;
    private String statusName;

    public String getCode() {
        return code;
    }

    public String getMsgBox() {
        return msgBox;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }
}
