package com.company.linquan.app.http;

import com.company.linquan.app.bean.VoiceScheduleBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The doctor's phone or video schedule, one row per day.
 */
public class JSONVoiceSchedule {

    private String code;
    @SerializedName("msgbox")
    private String msgBox;
    private ArrayList<VoiceScheduleBean> table;

    public String getCode() {
        return code;
    }

    public String getMsgBox() {
        return msgBox;
    }

    public ArrayList<VoiceScheduleBean> getTable() {
        return table;
    }
}
