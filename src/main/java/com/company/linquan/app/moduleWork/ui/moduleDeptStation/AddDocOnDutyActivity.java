/*
 * Creates or edits one doctor duty shift: the user picks a doctor and a start and end time, then
 * submits through DeptDutyPresenter. Intent extras choose the mode. selectType "1" adds a new
 * duty; any other value updates the duty named by the "id" extra, and a non-empty id also prefills
 * the times and doctor name. The picker listeners are handed this activity, and the fields without
 * private access are visible to them in this package. onClick checks the doctor, the start time,
 * the end time and their order before calling addDuty or updateDuty. finishActivity, from
 * DutyView, closes the screen with RESULT_OK.
 */
package com.company.linquan.app.moduleWork.ui.moduleDeptStation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.company.linquan.app.R;
import com.company.linquan.app.base.BaseActivity;
import com.company.linquan.app.bean.DoctorBean;
import com.company.linquan.app.bean.DutyDateBean;
import com.company.linquan.app.callback.presenter.DeptDutyPresenter;
import com.company.linquan.app.callback.DutyView;
import com.company.linquan.app.util.ExitApp;
import com.company.linquan.app.util.ToastUtil;
import com.company.linquan.app.util.widget.TimePickerDialog;
import com.company.linquan.app.util.widget.bean.DateType;
import com.company.linquan.app.view.MyTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class AddDocOnDutyActivity extends BaseActivity implements DutyView, View.OnClickListener {
   private DeptDutyPresenter presenter;
   MyTextView startTimeView;
   MyTextView endTimeView;
   MyTextView doctorView;
   /**
    * Set to 1 when the start-time field is tapped and to 2 for the end-time field, just before the
    * shared picker opens.
    */
   int timeType;
   /**
    * An empty string means not chosen yet; the submit checks in onClick test these with
    * TextUtils.isEmpty.
    */
   String startTime = "";
   String endTime = "";
   private MyTextView askButton;
   private String selectType = "";
   private String id = "";
   String doctorId = "";
   private String docName = "";
   private TimePickerDialog dateTimePicker;
   /**
    * Parsed counterparts of the time strings, compared on submit to reject an end before the
    * start; in edit mode they are parsed from the extras.
    */
   Date startDate;
   Date endDate;

   private void initHead() {
      // No default is given, and initHead and initView both call equals on selectType, so the
      // caller must supply this extra.
      this.selectType = this.getIntent().getStringExtra("selectType");
      this.id = this.getIntent().getStringExtra("id");
      this.doctorId = this.getIntent().getStringExtra("doctorId");
      this.docName = this.getIntent().getStringExtra("docName");
      RelativeLayout headLayout = (RelativeLayout)this.findViewById(R.id.head_layout);
      MyTextView titleView = (MyTextView)headLayout.findViewById(R.id.head_top_title);
      // "1" means create; every other value, including an empty string, is treated as edit.
      if (this.selectType.equals("1")) {
         titleView.setText("创建值班");
      } else {
         titleView.setText("修改值班");
      }

      ((ImageView)headLayout.findViewById(R.id.head_top_image)).setOnClickListener(new AddDocOnDutyFinishListener(this));
   }

   private void initView() {
      this.dateTimePicker = new TimePickerDialog(this);
      this.presenter = new DeptDutyPresenter(this);
      this.askButton = (MyTextView)this.findViewById(R.id.create_nurse_ask_btn);
      this.askButton.setOnClickListener(this);
      this.doctorView = (MyTextView)this.findViewById(R.id.select_doc);
      this.doctorView.setOnClickListener(this);
      this.startTimeView = (MyTextView)this.findViewById(R.id.create_nurse_start_time);
      this.startTimeView.setOnClickListener(this);
      this.endTimeView = (MyTextView)this.findViewById(R.id.create_nurse_end_time);
      this.endTimeView.setOnClickListener(this);
      // An existing duty is being edited: prefill its times and doctor
      if (this.getIntent().getStringExtra("id") != null && !this.getIntent().getStringExtra("id").equals("")) {
         // Uses the same pattern the picker is given in showDateTimePicker, so prefilled and
         // picked times share one text format.
         SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
         this.startTime = this.getIntent().getStringExtra("startTime");
         this.endTime = this.getIntent().getStringExtra("endTime");

         try {
            this.startDate = format.parse(this.startTime);
            this.endDate = format.parse(this.endTime);
         } catch (ParseException e) {
            e.printStackTrace();
         }

         this.startTimeView.setText(this.startTime);
         this.endTimeView.setText(this.endTime);
         this.doctorView.setText(this.docName);
      }

      // Reads selectType, which initHead sets, so onCreate must run initHead first.
      if (this.selectType.equals("1")) {
         this.askButton.setText("确定发布");
      } else {
         this.askButton.setText("确定修改");
      }

   }

   private void setListener() {
   }

   private void showDateTimePicker() {
      // One picker instance from initView is reused; each call reapplies the year limit,
      // minute-precision type, format and listeners before showing it.
      this.dateTimePicker.setYearLimit(5);
      this.dateTimePicker.setTitle("选择时间");
      this.dateTimePicker.setType(DateType.TYPE_YMDHM);
      this.dateTimePicker.setMessageFormat("yyyy-MM-dd HH:mm");
      this.dateTimePicker.setOnChangeListener(new AddDocOnDutyDateListener(this));
      this.dateTimePicker.setOnSureListener(new AddDocOnDutySureListener(this));
      this.dateTimePicker.show();
   }

   @Override
   public void showDutyDoctors(ArrayList<DoctorBean> list) {
      // Names are added in the same order as list, so picker row i is list.get(i); the selection
      // listener receives list itself to resolve the row.
      ArrayList names = new ArrayList();

      for(int i = 0; i < list.size(); ++i) {
         names.add(list.get(i).getDocName());
      }

      com.bigkoo.pickerview.view.OptionsPickerView picker = (new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new DoctorSelectListener(this, list))).build();
      picker.setPicker(names);
      picker.show();
   }

   @Override
   public void showDutyDates(ArrayList<DutyDateBean> list) {
   }

   @Override
   public void finishActivity() {
      // The caller sees a successful result.
      this.setResult(RESULT_OK, new Intent());
      this.finish();
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
   }

   @Override
   public void onClick(View view) {
      switch(view.getId()) {
      case R.id.create_nurse_ask_btn:
         // Checks run in order and stop at the first failure with a toast. Equal start and end
         // times pass, because only a strictly greater start is rejected.
         if (TextUtils.isEmpty(this.doctorId)) {
            this.showToast("请先选择医生");
         } else if (TextUtils.isEmpty(this.startTime)) {
            this.showToast("请先选择开始时间");
         } else if (TextUtils.isEmpty(this.endTime)) {
            this.showToast("请选择结束时间");
         } else if (this.startDate.getTime() > this.endDate.getTime()) {
            this.showToast("结束时间不能小于开始时间");
         } else if (this.selectType.equals("1")) {
            this.presenter.addDuty(this.doctorId, this.startTime, this.endTime);
         } else {
            // Edit mode sends the id taken from the intent with the current doctor and times.
            this.presenter.updateDuty(this.id, this.doctorId, this.startTime, this.endTime);
         }
         break;
      case R.id.create_nurse_end_time:
         this.timeType = 2;
         // The end-time picker will not open until a start time has been chosen.
         if (TextUtils.isEmpty(this.startTime)) {
            this.showToast("请先选择开始时间");
         } else {
            this.showDateTimePicker();
         }
         break;
      case R.id.create_nurse_start_time:
         this.timeType = 1;
         this.showDateTimePicker();
         break;
      case R.id.select_doc:
         // Asks the presenter for the doctor list; showDutyDoctors is the DutyView method that
         // turns such a list into a picker.
         this.presenter.queryDoctorsByBind("1");
      }

   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Registers with the ExitApp singleton along with the app's other activities.
      ExitApp.getInstance().addActivity(this);
      this.setContentView(R.layout.activity_create_doc_on_duty);
      // initHead must run before initView, because initView reads selectType and docName, which
      // initHead loads.
      this.initHead();
      this.initView();
      this.setListener();
   }

   @Override
   public void showToast(String message) {
      ToastUtil.show(this, message, Toast.LENGTH_SHORT);
   }

   @Override
   public void reload() {
   }

   @Override
   public Context getContext() {
      return this;
   }
}
