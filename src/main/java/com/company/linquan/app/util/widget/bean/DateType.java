package com.company.linquan.app.util.widget.bean;

/**
 * What the time picker asks for: day and time, or the day alone.
 */
public enum DateType {
    TYPE_YMDHM,
    TYPE_YMD
}
