package com.codbking.widget;

import java.util.Date;

/**
 * Stand-in for the codbking date picker's change listener (name h as the app calls it): gets the
 * date each time the user turns a wheel.
 */
public interface h {
    void onChanged(Date date);
}
