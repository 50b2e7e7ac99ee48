/*
 * One drug of the store list: name, standard, unit, type and factory with their ids, plus
 * drugPrice and drugStockNum. Price and stock are strings, so a caller doing arithmetic must parse
 * them itself and handle null or non-numeric text.
 */
package com.company.linquan.app.bean;

public class DrugStoreBean {

    private String id;
    private String drugName;
    private String standard;
    private String drugPrice;
    private String unit;
    private String drugStockNum;
    private String factoryId;
    private String drugType;
    private String drugTypeName;
    private String factoryName;

    public String getId() {
        return id;
    }

    public String getDrugName() {
        return drugName;
    }

    public String getStandard() {
        return standard;
    }

    public String getDrugPrice() {
        return drugPrice;
    }

    public String getUnit() {
        return unit;
    }

    public String getDrugStockNum() {
        return drugStockNum;
    }

    public String getFactoryId() {
        return factoryId;
    }

    public String getDrugType() {
        return drugType;
    }

    public String getDrugTypeName() {
        return drugTypeName;
    }

    public String getFactoryName() {
        return factoryName;
    }
}
