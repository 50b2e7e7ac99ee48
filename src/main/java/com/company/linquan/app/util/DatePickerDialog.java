/*
 * Dialog with two DatePickers stacked in a ScrollView, the start picker filled from the start
 * values and the end picker from the end values. Only 确定 reads the pickers, and it passes both
 * pickers and their dates to the listener. The dialog does not compare the two dates, so the
 * caller gets them as picked.
 */
package com.company.linquan.app.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Picks a date range: a start picker over an end picker. Months are zero-based, as in Calendar.
 */
public class DatePickerDialog extends AlertDialog implements DialogInterface.OnClickListener {

    private final DatePicker startPicker;
    private final DatePicker endPicker;
    /**
     * Called on 确定; it must not be null, because onClick calls it without a check.
     */
    private final DateRangeSelectListener listener;

    public DatePickerDialog(Context context, int theme, DateRangeSelectListener listener,
                            int startYear, int startMonth, int startDay,
                            int endYear, int endMonth, int endDay, boolean cancelable) {
        super(context, theme);
        this.listener = listener;

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView startLabel = new TextView(context);
        startLabel.setText("开始日期");
        layout.addView(startLabel);
        startPicker = new DatePicker(context);
        // No change listener: values are read only when 确定 is pressed. The month is zero-based, so
        // 2 means March.
        startPicker.init(startYear, startMonth, startDay, null);
        layout.addView(startPicker);
        TextView endLabel = new TextView(context);
        endLabel.setText("结束日期");
        layout.addView(endLabel);
        endPicker = new DatePicker(context);
        endPicker.init(endYear, endMonth, endDay, null);
        layout.addView(endPicker);

        // The scroll view lets both pickers fit on short screens.
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(layout);
        setView(scrollView);
        setButton(BUTTON_POSITIVE, "确定", this);
        setButton(BUTTON_NEGATIVE, "取消", (OnClickListener) null);
        // With false, neither Back nor a touch outside closes the dialog; only the buttons do.
        setCancelable(cancelable);
    }

    /**
     * Only 确定 has this listener; 取消 just closes the dialog.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Clearing focus makes a picker commit a value still being typed in its edit field, so the
        // getters below return it.
        startPicker.clearFocus();
        endPicker.clearFocus();
        // Months go to the listener zero-based, as the pickers return them.
        listener.onDateRangeSelected(startPicker, startPicker.getYear(), startPicker.getMonth(), startPicker.getDayOfMonth(),
                endPicker, endPicker.getYear(), endPicker.getMonth(), endPicker.getDayOfMonth());
    }

    public interface DateRangeSelectListener {
        void onDateRangeSelected(DatePicker startDatePicker, int startYear, int startMonth, int startDay,
                                 DatePicker endDatePicker, int endYear, int endMonth, int endDay);
    }
}
