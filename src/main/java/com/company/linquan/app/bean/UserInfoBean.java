/*
 * One shared instance holds the login values. The setters write them, and only accountID and token
 * can be read back here.
 */
package com.company.linquan.app.bean;

/**
 * The logged-in user's chat account, token and id type, set at login.
 */
public class UserInfoBean {

    private static UserInfoBean instance;

    private String accountID;
    private String token;
    private String idType;
    private String wyyID;

    /**
     * Synchronized, so concurrent first calls still share one instance. Every later call returns
     * that same object.
     */
    public static synchronized UserInfoBean getInstance() {
        if (instance == null) {
            instance = new UserInfoBean();
        }
        return instance;
    }

    public String getAccountID() {
        return accountID;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public void setWyyID(String wyyID) {
        this.wyyID = wyyID;
    }
}
