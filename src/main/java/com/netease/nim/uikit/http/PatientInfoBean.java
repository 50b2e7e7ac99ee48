/*
 * Patient details from a JSONPatient reply, mapping only the visitId key.
 */
package com.netease.nim.uikit.http;

public class PatientInfoBean {

    private String visitId;

    public String getVisitId() {
        return visitId;
    }
}
