/*
 * Detail screen for one supplementary doctor's-order record. onCreate builds the header, finds the
 * views and creates the presenter. Then getData reads the record id from the launching intent and
 * asks the presenter to load it. The presenter answers through the AdviceView callbacks:
 * showAdviceInfo fills the eight text views, and showDialog, dismissDialog and showToast give
 * loading and message feedback.
 */
package com.company.linquan.app.moduleWork.ui.moduleAddDocAdvice;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.company.linquan.app.R;
import com.company.linquan.app.base.BaseActivity;
import com.company.linquan.app.bean.AdviceInfoBean;
import com.company.linquan.app.bean.AdviceListBean;
import com.company.linquan.app.callback.AdviceView;
import com.company.linquan.app.callback.presenter.MedicalAdvicePresenter;
import com.company.linquan.app.constant.AppConstants;
import com.company.linquan.app.util.DialogUtils;
import com.company.linquan.app.util.ExitApp;
import com.company.linquan.app.util.PrefUtils;
import com.company.linquan.app.util.ToastUtil;
import com.company.linquan.app.view.MyTextView;

import java.util.ArrayList;

public class DocAdviceInfotActivity extends BaseActivity implements AdviceView, View.OnClickListener {
    int screenWidth;//屏幕宽度
    private MedicalAdvicePresenter presenter;
    private Dialog progressDialog;
    /**
     * Filled from preferences in getData and stays empty until then.
     */
    String sessionToken="";
    String adviceId="";
    String extraText="";

    private TextView patientNameView;
    private TextView seekNumView;
    private TextView adviceItemView;
    private TextView specimenView;
    private TextView adviceNumView;
    private TextView adviceRemarkView;
    private TextView implementDeptView;
    private TextView implementTimeView;

    /**
     * 加载数据
     */
    private void getData(){
        sessionToken = PrefUtils.getString(getContext(), AppConstants.prefFileName,AppConstants.prefTokenKey);
        // The "id" extra is set by DocAdviceItemClickListener from the tapped row of the list
        // screen.
        adviceId = this.getIntent().getExtras().getString("id");
        // Needs presenter, which initView creates, so onCreate calls getData last.
        presenter.loadAdviceInfo(adviceId);
    }

    /**
     * 界面布局初始化
     */
    private void initHead(){
        RelativeLayout headLayout=findViewById(R.id.head_layout);
        MyTextView titleText=headLayout.findViewById(R.id.head_top_title);
        titleText.setText("补录医嘱记录详情");
        ImageView imgBack=headLayout.findViewById(R.id.head_top_image);
        imgBack.setOnClickListener(new DocAdviceInfoBackListener(this));
    }

    /**
     * 初始化视图
     */
    private void initView() {
        screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        presenter=new MedicalAdvicePresenter(this);
        patientNameView=findViewById(R.id.pat_name);
        seekNumView=findViewById(R.id.seek_num);
        adviceItemView=findViewById(R.id.advice_item);
        specimenView=findViewById(R.id.specimen);
        adviceNumView=findViewById(R.id.advice_num);
        adviceRemarkView=findViewById(R.id.advice_remark);
        implementDeptView=findViewById(R.id.implement_dept);
        implementTimeView=findViewById(R.id.implement_time);
    }

    /**
     * 设置监听事件
     */
    private void setListener() {
    }
    @Override
    public void showAdviceInfo(AdviceInfoBean bean) {
        patientNameView.setText(bean.getVisitName());
        seekNumView.setText(bean.getRegId());
        adviceItemView.setText(bean.getItemName());
        specimenView.setText(bean.getSpecName());
        adviceNumView.setText(bean.getItemNum());
        adviceRemarkView.setText(bean.getRemarks());
        implementDeptView.setText(bean.getDeptName());
        implementTimeView.setText(bean.getExecuteTime());
    }

    @Override
    public void reloadAdviceList(ArrayList<AdviceListBean> adviceList) {

    }

    /**
     * 加载界面
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExitApp.getInstance().addActivity(this);
        setContentView(R.layout.activity_doc_advice_info);
        // Order matters: initView creates presenter and finds the text views, and getData runs
        // last because it uses presenter and leads to showAdviceInfo writing into those views.
        initHead();
        initView();
        setListener();
        getData();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showDialog() {
        // The loading dialog is created on the first call and reused for every later one.
        if (progressDialog==null){
            progressDialog= DialogUtils.createLoadingDialog(this);
        }
        progressDialog.show();
    }

    @Override
    public void dismissDialog() {
        // The null check covers dismissDialog arriving before showDialog has ever created the
        // dialog.
        if(progressDialog!=null){
            progressDialog.dismiss();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(this,msg,Toast.LENGTH_SHORT);
    }


}
