/*
 * Wraps a platform DatePicker and a 24-hour TimePicker, the latter shown only after
 * setType(TYPE_ALL), under a line showing the choice in the message format. Each change refreshes
 * that line and calls the change listener; 确定 passes the date to the sure listener. Dates are read
 * fresh from the pickers, with midnight when the time is hidden; setYearLimt(2) allows two years
 * either side of now.
 */
package com.codbking.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.codbking.widget.bean.DateType;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for the codbking date picker dialog: a day picker, and with DateType.TYPE_ALL also a
 * time picker; "确定" hands the chosen date to the sure listener.
 */
public class DatePickDialog extends AlertDialog {
    private final TextView messageView;
    private final DatePicker datePicker;
    private final TimePicker timePicker;
    private String format = "yyyy-MM-dd";
    private OnChangeLisener changeListener;
    private OnSureLisener sureListener;

    public DatePickDialog(Context context) {
        super(context);
        messageView = new TextView(context);
        datePicker = new DatePicker(context);
        timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        timePicker.setVisibility(View.GONE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(messageView);
        layout.addView(datePicker);
        layout.addView(timePicker);
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(layout);
        setView(scrollView);
        Calendar now = Calendar.getInstance();
        datePicker.init(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int month, int day) {
                changed();
            }
        });
        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hour, int minute) {
                changed();
            }
        });
        setButton(BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (sureListener != null) {
                    sureListener.onSure(getDate());
                }
            }
        });
        setButton(BUTTON_NEGATIVE, "取消", (DialogInterface.OnClickListener) null);
        showMessage();
    }

    /** Years offered before and after the current year. */
    public void setYearLimt(int yearLimit) {
        Calendar limit = Calendar.getInstance();
        limit.add(Calendar.YEAR, -yearLimit);
        datePicker.setMinDate(limit.getTimeInMillis());
        limit.add(Calendar.YEAR, 2 * yearLimit);
        datePicker.setMaxDate(limit.getTimeInMillis());
    }

    public void setType(DateType type) {
        timePicker.setVisibility(type == DateType.TYPE_ALL ? View.VISIBLE : View.GONE);
        showMessage();
    }

    /** Format of the chosen date shown above the pickers. */
    public void setMessageFormat(String format) {
        this.format = format;
        showMessage();
    }

    public void setOnChangeLisener(OnChangeLisener listener) {
        changeListener = listener;
    }

    public void setOnSureLisener(OnSureLisener listener) {
        sureListener = listener;
    }

    private void changed() {
        showMessage();
        if (changeListener != null) {
            changeListener.onChanged(getDate());
        }
    }

    private void showMessage() {
        messageView.setText(new SimpleDateFormat(format).format(getDate()));
    }

    private Date getDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        if (timePicker.getVisibility() == View.VISIBLE) {
            calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
            calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());
        }
        return calendar.getTime();
    }
}
