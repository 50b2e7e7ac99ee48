package com.netease.nim.uikit.http;

import com.google.gson.annotations.SerializedName;

/**
 * Common reply: code ("1" is success), the JSON key "msgbox" in msgBox, the group QR code image
 * and the id of a created team.
 */
public class JSONBean {

    private String code;
    @SerializedName("msgbox")
    private String msgBox;
    private String imgUrl;
    private String tid;

    public String getCode() {
        return code;
    }

    public String getMsgBox() {
        return msgBox;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTid() {
        return tid;
    }
}
