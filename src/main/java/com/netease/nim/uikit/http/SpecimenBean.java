/*
 * One specimen option, held as a pair of id and display name.
 */
package com.netease.nim.uikit.http;

public class SpecimenBean {

    private String specId;

    private String specName;

    public String getSpecId() {
        return specId;
    }

    public String getSpecName() {
        return specName;
    }
}
