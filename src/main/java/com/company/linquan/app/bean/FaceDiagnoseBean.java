/*
 * One in-person consultation schedule with its id, faceDate and faceTime. totalNum and bespeakNum
 * are kept as strings, so they must be parsed before any comparison.
 */
package com.company.linquan.app.bean;

public class FaceDiagnoseBean {

    private String id;
    private String faceDate;
    private String faceTime;
    private String totalNum;
    private String bespeakNum;

    public String getId() {
        return id;
    }

    public String getFaceDate() {
        return faceDate;
    }

    public String getFaceTime() {
        return faceTime;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public String getBespeakNum() {
        return bespeakNum;
    }
}
