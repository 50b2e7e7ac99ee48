/*
 * Reply envelope for a patient lookup: status code, msgbox text and a PatientInfoBean under the
 * key infoJson rather than table.
 */
package com.netease.nim.uikit.http;

import com.google.gson.annotations.SerializedName;

public class JSONPatient {

    private String code;

    @SerializedName("msgbox")
    private String msgBox;

    private PatientInfoBean infoJson;

    public String getCode() {
        return code;
    }

    public String getMsgBox() {
        return msgBox;
    }

    public PatientInfoBean getInfoJson() {
        return infoJson;
    }
}
