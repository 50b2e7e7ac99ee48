package com.netease.nim.uikit.visitinfo;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * The logged-in doctor and the chat in progress, shared by the app and the kit's screens.
 */
public class VisitInfomation {

    private static VisitInfomation instance;

    private String doctorId;
    private String deptWorkstationId;
    private String idType;
    private String accountID;
    private String token;
    private String fromPatID;
    private String toDocID;
    /**
     * The chat peer: set as the patient's wyyId before a chat opens, read back as the session id.
     */
    private String wyyID;
    private String memberRole;
    private IMMessage imMessage;

    /**
     * synchronized, so two threads calling at once cannot create two instances; once created, the
     * instance stays for the life of the process.
     */
    public static synchronized VisitInfomation getInstance() {
        if (instance == null) {
            instance = new VisitInfomation();
        }
        return instance;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDeptWorkstationId() {
        return deptWorkstationId;
    }

    public void setDeptWorkstationId(String deptWorkstationId) {
        this.deptWorkstationId = deptWorkstationId;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public String getAccountID() {
        return accountID;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setFromPatID(String fromPatID) {
        this.fromPatID = fromPatID;
    }

    public void setToDocID(String toDocID) {
        this.toDocID = toDocID;
    }

    public void setWyyID(String wyyID) {
        this.wyyID = wyyID;
    }

    /**
     * Returns wyyID. There is no getWyyID, so setWyyID and getSessionID form the read and write
     * pair.
     */
    public String getSessionID() {
        return wyyID;
    }

    public String getMemberRole() {
        return memberRole;
    }

    public void setMemberRole(String memberRole) {
        this.memberRole = memberRole;
    }

    public void setImMessage(IMMessage imMessage) {
        this.imMessage = imMessage;
    }
}
