package com.netease.nim.uikit.http;

/**
 * A check or lab item to order. itemType "1" is a check, "2" a lab test that needs a specimen.
 */
public class AdviceItemBean {

    private String itemId;

    private String itemName;

    private String itemType;

    private String itemCode;

    private String lisItemCode;

    private String deptCode;

    private String deptName;

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemType() {
        return itemType;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getLisItemCode() {
        return lisItemCode;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public String getDeptName() {
        return deptName;
    }
}
