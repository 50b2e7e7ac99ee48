package com.netease.nim.avchatkit.util;

import com.google.gson.annotations.SerializedName;

/**
 * Common reply: code and the JSON key "msgbox" in msgBox.
 */
public class JSONBean {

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
