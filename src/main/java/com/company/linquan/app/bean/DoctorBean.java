/*
 * Carries one row of whichever list reply filled it, and only the keys that reply sent are
 * non-null. Every field except selected has a getter only, so setSelected is the only way to
 * change a row.
 */
package com.company.linquan.app.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A doctor (or, in the department list, a department) row. Different replies fill different keys:
 * docName in the bound-doctor list, doctorName in the duty situation, myname in the department list.
 */
public class DoctorBean implements Serializable {

    /**
     * In the department list this holds the department's id; doctorId is a separate key.
     */
    private String id;
    private String doctorId;
    private String myname;
    private String docName;
    private String doctorName;
    private String headurl;
    private String docTitle;
    private String academicTitleName;
    private String deptName;
    /**
     * deptName and departmentName, like mobile and doctorMobile and sex and doctorSex, carry the
     * same kind of value under two keys. A reader must use the getter that matches its reply.
     */
    private String departmentName;
    private String hospitalName;
    private String mobile;
    private String doctorMobile;
    private String sex;
    private String doctorSex;
    private String patientCount;
    private String dutyTime;
    private String wyyID;
    /**
     * PatientBean is Serializable too, so a row serializes whole with its patient list. The list
     * stays null unless the reply fills it.
     */
    private ArrayList<PatientBean> patientArray;
    /**
     * False on every new row. A screen marking its picks flips it through setSelected.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getMyname() {
        return myname;
    }

    public String getDocName() {
        return docName;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getHeadurl() {
        return headurl;
    }

    public String getDocTitle() {
        return docTitle;
    }

    public String getAcademicTitleName() {
        return academicTitleName;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getDoctorMobile() {
        return doctorMobile;
    }

    public String getSex() {
        return sex;
    }

    public String getDoctorSex() {
        return doctorSex;
    }

    public String getPatientCount() {
        return patientCount;
    }

    public String getDutyTime() {
        return dutyTime;
    }

    public String getWyyID() {
        return wyyID;
    }

    public ArrayList<PatientBean> getPatientArray() {
        return patientArray;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
