package com.codbking.widget;

import java.util.Date;

/**
 * Stand-in for the codbking date picker's confirm listener: gets the date the user confirmed.
 */
public interface OnSureLisener {
    void onSure(Date date);
}
