/*
 * One nurse service record for NurseAskView.showRecords: patient name, serveTime and content.
 */
package com.company.linquan.app.bean;

public class NurseServeBean {

    private String patientName;
    private String serveTime;
    private String content;

    public String getPatientName() {
        return patientName;
    }

    public String getServeTime() {
        return serveTime;
    }

    public String getContent() {
        return content;
    }
}
