package com.company.linquan.app.config;

/**
 * Same names and values as com.company.linquan.app.constant.AppConstants.
 */
public class AppConstants extends com.company.linquan.app.constant.AppConstants {
}
