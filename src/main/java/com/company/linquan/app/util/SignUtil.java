/*
 * Thin wrappers over ToolUtil: four names pass a String map to getSign2, and getObjectSign passes
 * an Object map to getSign22.
 */
package com.company.linquan.app.util;

import com.netease.nim.uikit.http.ToolUtil;

import java.util.Map;

/**
 * Request signatures. Every name signs the same way as ToolUtil.getSign2.
 */
public class SignUtil {

    public static String sign(Map<String, String> map) {
        return ToolUtil.getSign2(map);
    }

    public static String signMap(Map<String, String> map) {
        return sign(map);
    }

    public static String getSign(Map<String, String> map) {
        return sign(map);
    }

    public static String getJsonSign(Map<String, String> map) {
        return sign(map);
    }

    /**
     * The only method taking Object values, and the only one calling getSign22 rather than
     * getSign2.
     */
    public static String getObjectSign(Map<String, Object> map) {
        return ToolUtil.getSign22(map);
    }
}
