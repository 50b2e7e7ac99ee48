package com.company.linquan.app.util.widget;

import android.content.Context;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnChangeLisener;
import com.codbking.widget.OnSureLisener;
import com.company.linquan.app.util.widget.bean.DateType;

import java.util.Date;

/**
 * The app's date picker dialog on top of the codbking picker. Screens name the same settings two
 * ways (setYearLimit/setMode, setType/setDateType, setMessageFormat/setFormat).
 */
public class TimePickerDialog extends DatePickDialog {

    public TimePickerDialog(Context context) {
        super(context);
    }

    public void setYearLimit(int yearLimit) {
        setYearLimt(yearLimit);
    }

    public void setMode(int yearLimit) {
        setYearLimt(yearLimit);
    }

    /** The picker shows the day alone until it is asked for the time too. */
    public void setType(DateType type) {
        if (type == DateType.TYPE_YMDHM) {
            setType(com.codbking.widget.bean.DateType.TYPE_ALL);
        }
    }

    public void setDateType(DateType type) {
        setType(type);
    }

    public void setFormat(String format) {
        setMessageFormat(format);
    }

    public void setOnChangeListener(final DateChangeCallback callback) {
        setOnChangeLisener(new OnChangeLisener() {
            @Override
            public void onChanged(Date date) {
                callback.onChanged(date);
            }
        });
    }

    public void setOnSureListener(OnSureLisener listener) {
        setOnSureLisener(listener);
    }
}
