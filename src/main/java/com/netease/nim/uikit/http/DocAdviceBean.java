/*
 * Read-only set of identifiers for one visit: visitName plus regId, visitId, patientId,
 * regTableId, hisDocJobNum and hisPatientId. All are text with getters only, so the values come
 * only from parsing.
 */
package com.netease.nim.uikit.http;

public class DocAdviceBean {

    private String visitName;

    private String regId;

    private String visitId;

    private String patientId;

    private String regTableId;

    private String hisDocJobNum;

    private String hisPatientId;

    public String getVisitName() {
        return visitName;
    }

    public String getRegId() {
        return regId;
    }

    public String getVisitId() {
        return visitId;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getRegTableId() {
        return regTableId;
    }

    public String getHisDocJobNum() {
        return hisDocJobNum;
    }

    public String getHisPatientId() {
        return hisPatientId;
    }
}
