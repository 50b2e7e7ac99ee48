/*
 * One phone or video booking for VoiceScheduleView.showRecords: videoId, visit name, mobile,
 * bespeakTime, state and remark. images stays null unless the reply fills it.
 */
package com.company.linquan.app.bean;

import java.util.ArrayList;

public class VoiceRecordTitleBean {

    private String videoId;
    private String visitName;
    private String mobile;
    private String bespeakTime;
    private String state;
    private String remark;
    private ArrayList<String> images;

    public String getVideoId() {
        return videoId;
    }

    public String getVisitName() {
        return visitName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getBespeakTime() {
        return bespeakTime;
    }

    public String getState() {
        return state;
    }

    public String getRemark() {
        return remark;
    }

    public ArrayList<String> getImages() {
        return images;
    }
}
