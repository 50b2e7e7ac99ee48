/*
 * Shows the department workstation menu. The header gets its title and back-arrow listener, and
 * five entry layouts each open another screen on tap. Doctor binding is started with
 * startActivityForResult and request code 1, while the duty, group, duty info and patient screens
 * use plain startActivity. showStations, showStatus, showDialog and dismissDialog, from
 * DeptStationView, have empty bodies, so calls to them change nothing on this screen.
 */
package com.company.linquan.app.moduleWork.ui.moduleDeptStation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.company.linquan.app.R;
import com.company.linquan.app.base.BaseActivity;
import com.company.linquan.app.callback.DeptStationView;
import com.company.linquan.app.moduleWork.ui.GroupManageActivity;
import com.company.linquan.app.util.ExitApp;
import com.company.linquan.app.util.ToastUtil;
import com.company.linquan.app.view.MyTextView;

public class DeptStationActivity extends BaseActivity implements DeptStationView, View.OnClickListener {
   private LinearLayout docBindLayout;
   private LinearLayout docOnDutyLayout;
   private LinearLayout patManagementLayout;
   private LinearLayout onDutyInfoLayout;
   private LinearLayout groupManageLayout;

   /**
    * Besides the header, this binds the five entry layouts and makes this activity their click
    * listener, so onClick must handle each of their ids.
    */
   private void initHead() {
      RelativeLayout headLayout = (RelativeLayout)this.findViewById(R.id.head_layout);
      MyTextView titleView = (MyTextView)headLayout.findViewById(R.id.head_top_title);
      titleView.setText("科室工作站");
      ((ImageView)headLayout.findViewById(R.id.head_top_image)).setOnClickListener(new DeptStationFinishListener(this));
      this.docBindLayout = (LinearLayout)this.findViewById(R.id.doc_bind);
      this.docOnDutyLayout = (LinearLayout)this.findViewById(R.id.doc_on_duty);
      this.patManagementLayout = (LinearLayout)this.findViewById(R.id.pat_management);
      this.onDutyInfoLayout = (LinearLayout)this.findViewById(R.id.on_duty_info);
      this.groupManageLayout = (LinearLayout)this.findViewById(R.id.group_manage);
      this.docBindLayout.setOnClickListener(this);
      this.docOnDutyLayout.setOnClickListener(this);
      this.patManagementLayout.setOnClickListener(this);
      this.onDutyInfoLayout.setOnClickListener(this);
      this.groupManageLayout.setOnClickListener(this);
   }

   @Override
   public void showStations(SparseArray<SparseArray<String>> stations) {
   }

   @Override
   public void showStatus(String status) {
   }

   @Override
   public void onClick(View view) {
      Intent intent;
      // Each entry id maps to one target activity; a click from any other view does nothing.
      switch(view.getId()) {
      case R.id.doc_bind:
         intent = new Intent();
         intent.setClass(this, DocBindActivity.class);
         // Request code 1 is the only request code this screen uses.
         this.startActivityForResult(intent, 1);
         break;
      case R.id.doc_on_duty:
         intent = new Intent();
         intent.setClass(this, DocOnDutyActivity.class);
         this.startActivity(intent);
         break;
      case R.id.group_manage:
         intent = new Intent();
         intent.setClass(this, GroupManageActivity.class);
         this.startActivity(intent);
         break;
      case R.id.on_duty_info:
         intent = new Intent();
         intent.setClass(this, OnDutyInfoActivity.class);
         this.startActivity(intent);
         break;
      case R.id.pat_management:
         intent = new Intent();
         intent.setClass(this, PatientManageActivity.class);
         this.startActivity(intent);
      }

   }

   @Override
   public void showDialog() {
   }

   @Override
   public void dismissDialog() {
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      // It has to be requested before setContentView, or Android throws.
      this.requestWindowFeature(Window.FEATURE_NO_TITLE);
      super.onCreate(savedInstanceState);
      // Registers with the ExitApp singleton along with the app's other activities.
      ExitApp.getInstance().addActivity(this);
      this.setContentView(R.layout.activity_dept_station);
      this.initHead();
   }

   @Override
   public void showToast(String message) {
      ToastUtil.show(this, message, Toast.LENGTH_SHORT);
   }

   @Override
   public Context getContext() {
      return this;
   }
}
