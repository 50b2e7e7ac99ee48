package com.company.linquan.app.http;

import com.company.linquan.app.bean.VoiceRecordTitleBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The bookings of one phone or video slot.
 */
public class JSONVoiceRecord {

    private String code;
    @SerializedName("msgbox")
    private String msgBox;
    private ArrayList<VoiceRecordTitleBean> table;

    public String getCode() {
        return code;
    }

    public String getMsgBox() {
        return msgBox;
    }

    public ArrayList<VoiceRecordTitleBean> getTable() {
        return table;
    }
}
