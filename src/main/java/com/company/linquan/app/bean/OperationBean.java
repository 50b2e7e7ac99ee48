package com.company.linquan.app.bean;

public class OperationBean {

    private String bespeakId;
    private String bespeakState;
    private String linkPhone;

    public String getBespeakId() {
        return bespeakId;
    }

    public String getBespeakState() {
        return bespeakState;
    }

    public String getLinkPhone() {
        return linkPhone;
    }
}
