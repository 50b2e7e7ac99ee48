/*
 * Lists the doctor's surgery bookings as rows built by hand into a LinearLayout, narrowed by a
 * state picked from filterOptions and by start and end dates picked in a TimePickerDialog.
 * onCreate wires the pickers, makes an OperationPresenter and asks it for the first load, and
 * showOperations rebuilds the rows from each list it is given. The picker and dialog listeners are
 * separate classes that are handed this activity; the filter state within their reach lives in its
 * package-private fields. A successful result for request code 2 loads again with the current
 * filters.
 */
package com.company.linquan.app.moduleWork.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.company.linquan.app.R;
import com.company.linquan.app.base.BaseActivity;
import com.company.linquan.app.bean.OperationBean;
import com.company.linquan.app.callback.OperationView;
import com.company.linquan.app.callback.presenter.OperationPresenter;
import com.company.linquan.app.util.ExitApp;
import com.company.linquan.app.util.widget.TimePickerDialog;
import com.company.linquan.app.util.widget.bean.DateType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * The doctor's surgery bookings, filtered by state and by a start and end date ("" = no bound).
 */
public class OperationHistoryActivity extends BaseActivity implements OperationView {

    // 1 = the date dialog picks the start date, 2 = the end date
    int datePickMode;
    // no start picked yet: any end date comes after it
    Date startDateValue = new Date(0);
    Date endDateValue;
    String startDate = "";
    String endDate = "";
    TextView startDateView;
    TextView endDateView;
    TextView filterView;
    /**
     * Empty until a state is picked; it is passed as the state argument of every loadData call.
     */
    String filterState = "";
    List<String> filterOptions = Arrays.asList("全部", "待审核", "已预约", "已取消", "已拒绝");
    /**
     * Replaced wholesale by showOperations; the row positions handed to the click listener index
     * into this list.
     */
    List<OperationBean> operationList = new ArrayList<>();
    OperationPresenter presenter;
    private LinearLayout listLayout;

    /**
     * Receives every tap on a row; showOperations always passes viewType 0, so only the view
     * argument tells the row, its confirm button and its call button apart.
     */
    interface OperationItemClickListener {
        void onItemClick(View view, int position, int viewType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operation_history);
        ExitApp.getInstance().addActivity(this);
        ((TextView) findViewById(R.id.head_top_title)).setText("预约记录");
        findViewById(R.id.service_head_back).setOnClickListener(v -> finish());
        listLayout = findViewById(R.id.operation_list);
        filterView = findViewById(R.id.operation_filter);
        startDateView = findViewById(R.id.operation_start_date);
        endDateView = findViewById(R.id.operation_end_date);
        filterView.setOnClickListener(v -> {
            OptionsPickerView<String> picker = new OptionsPickerBuilder(this, new OperationFilterPickerListener(this)).build();
            picker.setPicker(filterOptions);
            picker.show();
        });
        startDateView.setOnClickListener(v -> pickDate(1));
        endDateView.setOnClickListener(v -> pickDate(2));
        presenter = new OperationPresenter(this);
        // The same argument order is repeated in onActivityResult, so both calls must change
        // together.
        presenter.loadData("1", "", startDate, endDate, filterState, "");
    }

    /**
     * Stores mode in datePickMode before the dialog opens, because the two dialog listeners are
     * given only this activity, not the mode. Each call builds a fresh dialog.
     */
    private void pickDate(int mode) {
        datePickMode = mode;
        TimePickerDialog dialog = new TimePickerDialog(this);
        dialog.setTitle("选择时间");
        dialog.setDateType(DateType.TYPE_YMD);
        dialog.setFormat("yyyy-MM-dd");
        dialog.setOnChangeListener(new OperationDateChangeListener(this));
        dialog.setOnSureListener(new OperationDatePickListener(this));
        dialog.show();
    }

    @Override
    public void showOperations(ArrayList<OperationBean> list) {
        operationList = list;
        // Old rows are removed first, so a reload replaces the list instead of appending to it.
        listLayout.removeAllViews();
        OperationItemClickListener listener = new OperationItemActionListener(this);
        for (int i = 0; i < list.size(); i++) {
            OperationBean bean = list.get(i);
            View row = LayoutInflater.from(this).inflate(R.layout.list_item_operation, listLayout, false);
            ((TextView) row.findViewById(R.id.list_item_operation_info)).setText(bean.getPatientName() + " " + bean.getOperationName()
                    + "\n" + bean.getBespeakDate() + " " + bean.getBespeakStateName());
            // The confirm button shows only for bookings whose state code is "1"; any other state
            // hides it and it takes no space (GONE).
            row.findViewById(R.id.list_item_confirm).setVisibility("1".equals(bean.getBespeakState()) ? View.VISIBLE : View.GONE);
            // Copied into a final local so each lambda keeps its own row index; for example, the
            // third row always reports 2.
            final int position = i;
            View.OnClickListener click = v -> listener.onItemClick(v, position, 0);
            row.setOnClickListener(click);
            row.findViewById(R.id.list_item_confirm).setOnClickListener(click);
            row.findViewById(R.id.list_item_operation_call).setOnClickListener(click);
            listLayout.addView(row);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 together with RESULT_OK reloads; a cancel, or any other request
        // code, leaves the list as it is.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            presenter.loadData("1", "", startDate, endDate, filterState, "");
        }
    }
}
