/*
 * Status-only reply: code and msgbox text, with no further keys mapped.
 */
package com.netease.nim.uikit.http;

import com.google.gson.annotations.SerializedName;

public class JSONLeftTime {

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
