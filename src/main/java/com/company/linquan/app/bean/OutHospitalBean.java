/*
 * One service record: patient name, serveName, serveTime and address, all read-only strings.
 */
package com.company.linquan.app.bean;

public class OutHospitalBean {

    private String patientName;
    private String serveName;
    private String serveTime;
    private String address;

    public String getPatientName() {
        return patientName;
    }

    public String getServeName() {
        return serveName;
    }

    public String getServeTime() {
        return serveTime;
    }

    public String getAddress() {
        return address;
    }
}
