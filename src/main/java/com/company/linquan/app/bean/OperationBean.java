/*
 * One outside-hospital surgery booking passed to OperationView.showOperations: bespeakId, contact
 * phone, patient, operation name and date. It carries both bespeakState and bespeakStateName, each
 * as a string.
 */
package com.company.linquan.app.bean;

public class OperationBean {

    private String bespeakId;
    private String bespeakState;
    private String linkPhone;
    private String patientName;
    private String operationName;
    private String bespeakDate;
    private String bespeakStateName;

    public String getBespeakId() {
        return bespeakId;
    }

    public String getBespeakState() {
        return bespeakState;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getOperationName() {
        return operationName;
    }

    public String getBespeakDate() {
        return bespeakDate;
    }

    public String getBespeakStateName() {
        return bespeakStateName;
    }
}
