package com.codbking.widget.bean;

/**
 * Stand-in for the codbking date picker's field choice. TYPE_ALL picks the day and the time.
 */
public enum DateType {
    TYPE_ALL
}
