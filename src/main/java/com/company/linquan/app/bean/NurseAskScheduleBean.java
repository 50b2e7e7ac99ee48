package com.company.linquan.app.bean;

public class NurseAskScheduleBean {

    private String id;

    public String getId() {
        return id;
    }
}
