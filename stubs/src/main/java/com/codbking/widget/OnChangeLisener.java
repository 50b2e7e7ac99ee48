package com.codbking.widget;

import java.util.Date;

/**
 * Stand-in for the codbking date picker's change listener: gets the date each time the user turns a
 * wheel.
 */
public interface OnChangeLisener {
    void onChanged(Date date);
}
