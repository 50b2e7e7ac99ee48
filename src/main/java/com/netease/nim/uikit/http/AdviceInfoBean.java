/*
 * One class models both an advice record and its items. visitName, regId and itemArray describe
 * the record, while the item fields describe one entry of itemArray, so each object fills only the
 * fields of its role. Getters read parsed values, and setters exist only for itemId, itemCode,
 * specId, itemNum, remarks and deptCode, the keys set when building an item to send.
 */
package com.netease.nim.uikit.http;

import java.util.ArrayList;

/**
 * An advice record (visitName, regId, itemArray) or one of its items. Items are also sent with
 * fastjson, which writes every getter, so the item keys have getters.
 */
public class AdviceInfoBean {

    private String visitName;

    private String regId;

    /**
     * The elements are AdviceInfoBean objects too, and for them only the item fields matter.
     */
    private ArrayList<AdviceInfoBean> itemArray;

    private String itemId;

    private String itemName;

    private String itemCode;

    /**
     * specId and specName pick the specimen of a lab item; SpecimenBean holds the same pair.
     */
    private String specId;

    private String specName;

    /**
     * The count is held as text, for example "1", not as a number.
     */
    private String itemNum;

    private String remarks;

    private String deptCode;

    private String deptName;

    private String executeTime;

    private String createTime;

    public String getVisitName() {
        return visitName;
    }

    public String getRegId() {
        return regId;
    }

    public ArrayList<AdviceInfoBean> getItemArray() {
        return itemArray;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getSpecId() {
        return specId;
    }

    public String getSpecName() {
        return specName;
    }

    public String getItemNum() {
        return itemNum;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getExecuteTime() {
        return executeTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * fastjson serializes through every getter, so a built item also carries any values parsed
     * into read-only fields such as itemName.
     */
    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }

    public void setItemNum(String itemNum) {
        this.itemNum = itemNum;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }
}
