/*
 * Serializable, so a referral can be put whole into an Intent or Bundle extra. state and
 * createTime are plain strings, so any mapping or date formatting is left to the caller.
 */
package com.company.linquan.app.bean;

import java.io.Serializable;

/**
 * One referral (转诊) of the doctor's patient.
 */
public class ChangeBean implements Serializable {

    private String patientName;
    private String toHospital;
    private String toDept;
    private String reason;
    private String state;
    private String createTime;

    public String getPatientName() {
        return patientName;
    }

    public String getToHospital() {
        return toHospital;
    }

    public String getToDept() {
        return toDept;
    }

    public String getReason() {
        return reason;
    }

    public String getState() {
        return state;
    }

    public String getCreateTime() {
        return createTime;
    }
}
