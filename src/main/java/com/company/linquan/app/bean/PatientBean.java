/*
 * One patient as the doctor's lists show it: visit details, account name, contact numbers, head
 * urls and the doctor's name and title. It is Serializable, so it can travel in an Intent extra
 * and inside DoctorBean.patientArray.
 */
package com.company.linquan.app.bean;

import java.io.Serializable;

public class PatientBean implements Serializable {

    private String accountName;
    /**
     * Both getVisitId and getVisitID return this field, so either spelling gives the same value.
     */
    private String visitId;
    private String patientID;
    private String visitName;
    /**
     * visitSex and visitSexStr are separate keys, and nothing here derives one from the other.
     */
    private String visitSex;
    private String visitSexStr;
    private String visitAge;
    private String visitMobile;
    private String visitHeadUrl;
    private String patientMobile;
    private String patientHeadUrl;
    private String doctorName;
    private String docTitle;
    private String doctorMobile;
    private String createTime;
    /**
     * Kept as a string, so a caller tests it by its text and not as a boolean.
     */
    private String isReply;

    public String getAccountName() {
        return accountName;
    }

    public String getVisitId() {
        return visitId;
    }

    public String getVisitID() {
        return visitId;
    }

    public String getPatientID() {
        return patientID;
    }

    public String getVisitName() {
        return visitName;
    }

    public String getVisitSex() {
        return visitSex;
    }

    public String getVisitSexStr() {
        return visitSexStr;
    }

    public String getVisitAge() {
        return visitAge;
    }

    public String getVisitMobile() {
        return visitMobile;
    }

    public String getVisitHeadUrl() {
        return visitHeadUrl;
    }

    public String getPatientMobile() {
        return patientMobile;
    }

    public String getPatientHeadUrl() {
        return patientHeadUrl;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDocTitle() {
        return docTitle;
    }

    public String getDoctorMobile() {
        return doctorMobile;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getIsReply() {
        return isReply;
    }
}
