/*
 * One visit in a patient's record for PatientRecordView.showVisitList: id, patientID, head url,
 * createTime, visitType, visitName and visitRemark.
 */
package com.company.linquan.app.bean;

public class VisitRecordBean {

    private String id;
    private String patientID;
    private String patientHeadUrl;
    private String createTime;
    private String visitType;
    private String visitName;
    private String visitRemark;

    public String getId() {
        return id;
    }

    public String getPatientID() {
        return patientID;
    }

    public String getPatientHeadUrl() {
        return patientHeadUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getVisitType() {
        return visitType;
    }

    public String getVisitName() {
        return visitName;
    }

    public String getVisitRemark() {
        return visitRemark;
    }
}
