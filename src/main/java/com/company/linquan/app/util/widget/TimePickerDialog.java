package com.company.linquan.app.util.widget;

import android.content.Context;

import com.codbking.widget.OnSureLisener;
import com.codbking.widget.c_2;
import com.codbking.widget.h;
import com.company.linquan.app.util.widget.bean.DateType;

import java.util.Date;

/**
 * The app's date picker dialog on top of the codbking picker. Screens name the same settings two
 * ways (setYearLimit/setMode, setType/setDateType, setMessageFormat/setFormat).
 */
public class TimePickerDialog extends c_2 {

    public TimePickerDialog(Context context) {
        super(context);
    }

    public void setYearLimit(int yearLimit) {
        a(yearLimit);
    }

    public void setMode(int yearLimit) {
        a(yearLimit);
    }

    /** The picker shows the day alone until it is asked for the time too. */
    public void setType(DateType type) {
        if (type == DateType.TYPE_YMDHM) {
            a(com.codbking.widget.bean.DateType.TYPE_ALL);
        }
    }

    public void setDateType(DateType type) {
        setType(type);
    }

    public void setMessageFormat(String format) {
        a(format);
    }

    public void setFormat(String format) {
        a(format);
    }

    public void setOnChangeListener(final DateChangeCallback callback) {
        a(new h() {
            @Override
            public void onChanged(Date date) {
                callback.onChanged(date);
            }
        });
    }

    public void setOnSureListener(OnSureLisener listener) {
        a(listener);
    }
}
