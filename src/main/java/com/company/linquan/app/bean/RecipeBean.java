/*
 * One prescription in a patient's record, listed through PatientRecordView.showRecipeList. It
 * carries the creator, the time, signStatus with its text signStatusStr, recipeSign, the image
 * url, checkRemark and the patient's mobile.
 */
package com.company.linquan.app.bean;

import java.util.ArrayList;

public class RecipeBean {

    private String id;
    private String createTime;
    private String doctorName;
    private String signStatus;
    private String signStatusStr;
    private String recipeSign;
    private String imgUrl;
    private String checkRemark;
    private String patientMobile;
    /**
     * A list with a getter only. It stays null unless the reply fills it, so check it before
     * iterating.
     */
    private ArrayList<String> uniqueIdCa;

    public String getId() {
        return id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getSignStatus() {
        return signStatus;
    }

    public String getSignStatusStr() {
        return signStatusStr;
    }

    public String getRecipeSign() {
        return recipeSign;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getCheckRemark() {
        return checkRemark;
    }

    public String getPatientMobile() {
        return patientMobile;
    }

    public ArrayList<String> getUniqueIdCa() {
        return uniqueIdCa;
    }
}
