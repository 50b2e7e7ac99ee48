package com.company.linquan.app.nim.helper;

/**
 * The app's chat customisation, set up after each successful login.
 */
public class SessionHelper {
    public static void init() {
    }
}
