package com.company.linquan.app.bean;

public class VoiceRecordTitleBean {

    private String videoId;

    public String getVideoId() {
        return videoId;
    }
}
