/*
 * Shows whether a surgery booking awaits review and, if it does, offers agree and refuse buttons
 * that send the status codes "2" or "4" for bespeakId through OperationPresenter. The presenter
 * calls back finishActivity, which sets RESULT_OK and closes the screen. The screen registers
 * itself with ExitApp when created.
 */
package com.company.linquan.app.moduleWork.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.company.linquan.app.R;
import com.company.linquan.app.base.BaseActivity;
import com.company.linquan.app.bean.OperationBean;
import com.company.linquan.app.callback.OperationView;
import com.company.linquan.app.callback.presenter.OperationPresenter;
import com.company.linquan.app.util.ExitApp;

import java.util.ArrayList;

/**
 * Accepts or refuses a pending surgery booking (confirmState "1"); returns RESULT_OK once answered.
 */
public class ConfirmOperationActivity extends BaseActivity implements OperationView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_operation);
        ExitApp.getInstance().addActivity(this);
        ((TextView) findViewById(R.id.head_top_title)).setText("预约审核");
        findViewById(R.id.service_head_back).setOnClickListener(v -> finish());
        String bespeakId = getIntent().getStringExtra("bespeakId");
        // Only confirmState "1" counts as pending; any other or missing value hides both buttons.
        boolean pending = "1".equals(getIntent().getStringExtra("confirmState"));
        ((TextView) findViewById(R.id.confirm_operation_state)).setText(pending ? "该预约待审核" : "该预约已处理");
        OperationPresenter presenter = new OperationPresenter(this);
        View agree = findViewById(R.id.confirm_operation_agree);
        View refuse = findViewById(R.id.confirm_operation_refuse);
        agree.setVisibility(pending ? View.VISIBLE : View.GONE);
        refuse.setVisibility(pending ? View.VISIBLE : View.GONE);
        // Both buttons call the same presenter method and differ only in the status code they
        // send.
        agree.setOnClickListener(v -> presenter.confirmOperation(bespeakId, "2"));
        refuse.setOnClickListener(v -> presenter.confirmOperation(bespeakId, "4"));
    }

    /**
     * Left empty because this screen shows no booking list.
     */
    @Override
    public void showOperations(ArrayList<OperationBean> list) {
    }

    @Override
    public void finishActivity() {
        // The caller gets RESULT_OK only through this path; the back button finishes without
        // setting a result.
        setResult(RESULT_OK);
        finish();
    }
}
