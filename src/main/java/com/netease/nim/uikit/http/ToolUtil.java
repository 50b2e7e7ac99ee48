package com.netease.nim.uikit.http;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class ToolUtil {

    /**
     * Lower-case hex MD5 of the entries sorted by key, as "k1=v1&k2=v2". Null values are left
     * out, as they are left out of the JSON body.
     */
    public static String getSign2(Map<String, String> map) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(map).entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(entry.getKey()).append('=').append(entry.getValue());
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Same sign, for values that are not all strings: a non-string value is signed as its JSON
     * text.
     */
    public static String getSign22(Map<String, Object> map) {
        Map<String, String> text = new HashMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            Object value = entry.getValue();
            if (value != null) {
                text.put(entry.getKey(), value instanceof String ? (String) value : JSONObject.toJSONString(value));
            }
        }
        return getSign2(text);
    }
}
