/*
 * One booking of an in-person schedule, as FaceDiagnoseView.showBespeaks lists it: patient name,
 * mobile and bespeakTime.
 */
package com.company.linquan.app.bean;

public class FaceBespeakBean {

    private String patientName;
    private String mobile;
    private String bespeakTime;

    public String getPatientName() {
        return patientName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getBespeakTime() {
        return bespeakTime;
    }
}
