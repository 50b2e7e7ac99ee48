package com.company.linquan.app.util.widget;

import java.util.Date;

/**
 * Told the date each time the picker wheels move.
 */
public interface DateChangeCallback {
    void onChanged(Date date);
}
