package com.netease.nim.uikit.visitinfo;

import java.util.ArrayList;

/**
 * The doctor's quick phrases ("normal" texts), as last loaded from the server.
 */
public class ArrayNormal {

    private static ArrayNormal instance;

    private ArrayList<String> normalTextList = new ArrayList<>();

    public static synchronized ArrayNormal getInstance() {
        if (instance == null) {
            instance = new ArrayNormal();
        }
        return instance;
    }

    public void setNormalTextList(ArrayList<String> normalTextList) {
        this.normalTextList = normalTextList;
    }
}
