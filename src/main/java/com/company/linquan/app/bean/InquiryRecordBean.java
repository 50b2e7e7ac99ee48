/*
 * One inquiry in a patient's record, shown through PatientRecordView.showInquiryList: patient head
 * url, time, the doctor's name and title, visit name, orderId, amount and accountName. amount is a
 * string, so any sum or format needs parsing first.
 */
package com.company.linquan.app.bean;

public class InquiryRecordBean {

    private String patientHeadUrl;
    private String createTime;
    private String doctorName;
    private String docTitle;
    private String visitName;
    private String orderId;
    private String amount;
    private String accountName;

    public String getPatientHeadUrl() {
        return patientHeadUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDocTitle() {
        return docTitle;
    }

    public String getVisitName() {
        return visitName;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getAmount() {
        return amount;
    }

    public String getAccountName() {
        return accountName;
    }
}
