/*
 * Gson maps each key of a reply onto the field of the same name, so one class serves several
 * endpoints. Keys a reply lacks stay null, and keys the class lacks are dropped. Every field is a
 * String, flags included, so callers compare text rather than booleans or numbers.
 */
package com.company.linquan.app.http;

import com.google.gson.annotations.SerializedName;

/**
 * Common reply: code ("1" is success), the JSON key "msgbox" in msgBox, and the fields of the
 * login, version and stamp replies.
 */
public class JSONBean {

    private String code;
    /**
     * Filled only from the lowercase key "msgbox"; a key spelled "msgBox" would be ignored and
     * leave this null.
     */
    @SerializedName("msgbox")
    private String msgBox;
    private String clientId;
    private String mobile;
    private String userSig;
    private String personId;
    private String deptWorkstationId;
    private String uniqueId;
    private String checkState;
    private String isSubject;
    private String accountId;
    private String token;
    private String idType;
    /**
     * Version reply fields; all four are text, so ordering two versions needs parsing, and
     * isForceAndroid is compared as a string.
     */
    private String versionAndroid;
    private String versionNumberAndroid;
    private String downUrlAndroid;
    private String isForceAndroid;
    private String stampImg;
    private String freeFlag;
    private String recipeOpen;

    /**
     * Raw code text; success here is "1", while JSONUploadHead treats "0" as success.
     */
    public String getCode() {
        return code;
    }

    public String getMsgBox() {
        return msgBox;
    }

    public String getClientId() {
        return clientId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUserSig() {
        return userSig;
    }

    public String getPersonId() {
        return personId;
    }

    public String getDeptWorkstationId() {
        return deptWorkstationId;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getCheckState() {
        return checkState;
    }

    public String getIsSubject() {
        return isSubject;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getToken() {
        return token;
    }

    public String getIdType() {
        return idType;
    }

    public String getVersionAndroid() {
        return versionAndroid;
    }

    public String getVersionNumberAndroid() {
        return versionNumberAndroid;
    }

    public String getDownUrlAndroid() {
        return downUrlAndroid;
    }

    public String getIsForceAndroid() {
        return isForceAndroid;
    }

    public String getStampImg() {
        return stampImg;
    }

    public String getFreeFlag() {
        return freeFlag;
    }

    public String getRecipeOpen() {
        return recipeOpen;
    }
}
