/*
 * Shows a duty doctor, who arrives as a serialized DoctorBean under the "docInfo" extra, together
 * with the patients attached to that doctor. onCreate reads the extra before initView because
 * initView builds both the header card and the adapter from that bean. DocPatientAdapter binds
 * each PatientBean into a DocPatientViewHolder, which passes row clicks and their position to the
 * OnPatientClickListener set in setListener. No request is made here: the list comes only from the
 * patient array carried in the bean.
 */
package com.company.linquan.app.moduleWork.ui.moduleDeptStation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.company.linquan.app.R;
import com.company.linquan.app.base.BaseActivity;
import com.company.linquan.app.bean.DoctorBean;
import com.company.linquan.app.bean.PatientBean;
import com.company.linquan.app.util.ExitApp;
import com.company.linquan.app.view.MyTextView;
import com.company.linquan.app.view.RoundImageView;

import java.util.ArrayList;

/**
 * 值班医生的患者名单界面
 */

public class PatientListOfDocActivity extends BaseActivity {

    //--------------------------自定义控件--------------------------
    private RecyclerView recyclerView;
    /**
     * These header-card views are looked up in the activity layout, not in a list row.
     */
    private MyTextView timeView, nameView, departView, titleView, phoneView;
    private RoundImageView photoView;
    private ImageView sexView;

    //--------------------------变量--------------------------
    int screenWidth;                                        //屏幕宽度
    private int pageIndex = 1;                              //分页页码
    private String keyword = "";                            //关键字
    private String replyFlag = "1";                         //回复状态
    private String beginTime = "";                          //开始时间
    private String endTime = "";                            //结束时间
    private String sortOrder = "";                          //排序
    private String docId = "";                              //医生编号

    //--------------------------适配器--------------------------
    private PatientListOfDocActivity.DocPatientAdapter adapter;

    ArrayList<PatientBean> patientList;

    /**
     * Null until getData runs; initView uses it straight away.
     */
    DoctorBean doctor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //使单个activity 可以退出。
        ExitApp.getInstance().addActivity(this);
        setContentView(R.layout.activity_doc_on_duty_patient_list);

        // getData has to come first, because initView dereferences doctor.
        getData();
        initHead();
        initView();
        setListener();
    }

    /**
     * 初始化头部
     */
    private void initHead() {
        RelativeLayout headLayout = (RelativeLayout) findViewById(R.id.head_layout);
        MyTextView headTitle = headLayout.findViewById(R.id.head_top_title);
        headTitle.setText("值班情况");
        ImageView imgReturn = headLayout.findViewById(R.id.head_top_image);
        imgReturn.setOnClickListener(new PatientListOfDocFinishListener(this));
    }

    private void initView() {
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        recyclerView = (RecyclerView) findViewById(R.id.select_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The list is the bean's own patient array, which the adapter uses directly as its data.
        patientList = doctor.getPatientArray();
        adapter = new PatientListOfDocActivity.DocPatientAdapter(this, patientList);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        timeView=(MyTextView)findViewById(R.id.list_item_time);
        photoView=(RoundImageView)findViewById(R.id.list_item_photo);
        nameView=(MyTextView)findViewById(R.id.list_item_name);
        sexView=(ImageView)findViewById(R.id.list_item_sex);
        departView=(MyTextView)findViewById(R.id.list_item_depart);
        titleView=(MyTextView)findViewById(R.id.list_item_title);
        phoneView=(MyTextView)findViewById(R.id.list_item_phone);

        // The duty period is shown after a fixed Chinese label.
        timeView.setText("值班时段："+doctor.getDutyTime());
        // Photo edge: 1080 * 118 / 720 = 177 px square on a 1080-pixel-wide screen.
        int width = screenWidth * 118 / 720;
        int height = screenWidth * 118 / 720;
        Glide.with(this).load(doctor.getHeadurl()).apply(new RequestOptions().override(width, height).centerCrop()).into(photoView);
        nameView.setText(doctor.getDoctorName());
        // "男" shows the male icon and "女" the female icon; any other value hides the icon.
        if(doctor.getDoctorSex().equals("男")){
            sexView.setImageDrawable(getResources().getDrawable(R.drawable.male));
        }else if(doctor.getDoctorSex().equals("女")){
            sexView.setImageDrawable(getResources().getDrawable(R.drawable.female));
        }else{
            sexView.setVisibility(View.GONE);
        }
        departView.setText(doctor.getDeptName());
        titleView.setText(doctor.getDocTitle());
        phoneView.setText(doctor.getDoctorMobile());
    }

    private void setListener() {
        // Holders receive the listener when they are created, so it must be set before the first
        // rows are built. onCreate calls this right after initView.
        adapter.setItemClickListener(new PatientListOfDocItemClickListener(this));
    }

    private void getData() {
        doctor = (DoctorBean) getIntent().getSerializableExtra("docInfo");
    }

    //医生值班患者适配器
    private class DocPatientAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        //-----数据-----
        private Context context;
        private ArrayList<PatientBean> patientList;

        //点击监听事件
        private OnPatientClickListener itemClickListener;

        public DocPatientAdapter(Context context, ArrayList<PatientBean> patientList) {
            this.context = context;
            this.patientList = patientList;

        }


        @Override
        public int getItemCount() {
            // One row for each patient in the doctor's array.
            return patientList.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof PatientListOfDocActivity.DocPatientViewHolder) {
                PatientListOfDocActivity.DocPatientViewHolder patientHolder = (PatientListOfDocActivity.DocPatientViewHolder) holder;
                PatientBean visit = patientList.get(position);
                bindPatient(patientHolder, visit);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // All rows share one layout, so viewType is not used.
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_select_doc_on_duty_patient, parent, false);
            return new PatientListOfDocActivity.DocPatientViewHolder(view, itemClickListener);
        }



        private void setItemClickListener(PatientListOfDocActivity.OnPatientClickListener listener) {
            this.itemClickListener = listener;
        }

        private void bindPatient(PatientListOfDocActivity.DocPatientViewHolder holder, PatientBean visit) {
            if (visit == null) {
                return;
            }
            int width = screenWidth * 118 / 720;
            int height = screenWidth * 118 / 720;
            // Uses the same 118/720 scale as the header photo, with the adapter's context passed
            // to Glide.
            Glide.with(context).load(visit.getPatientHeadUrl()).apply(new RequestOptions().override(width, height).centerCrop()).into(holder.photoView);
            holder.nameView.setText(visit.getVisitName());
            // The age gets a "岁" suffix, so a null age shows as "null岁".
            holder.ageView.setText(visit.getVisitAge()+"岁");
            holder.phoneView.setText(visit.getVisitMobile());
            // Visibility is reset first because a recycled row may have hidden the icon for an
            // earlier patient.
            holder.sexView.setVisibility(View.VISIBLE);
            if(visit.getVisitSexStr().equals("男")){
                holder.sexView.setImageDrawable(getResources().getDrawable(R.drawable.male));
            }else if(visit.getVisitSexStr().equals("女")){
                holder.sexView.setImageDrawable(getResources().getDrawable(R.drawable.female));
            }else{
                holder.sexView.setVisibility(View.GONE);
            }

            // The record's creation time fills the ask-time field.
            holder.askTimeView.setText(visit.getCreateTime());

        }
    }


    private static class DocPatientViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        //点击监听事件
        private PatientListOfDocActivity.OnPatientClickListener itemListener;


        public RoundImageView photoView;
        public MyTextView nameView, ageView, phoneView, askTimeView;
        public ImageView sexView;

        public DocPatientViewHolder(View itemView, PatientListOfDocActivity.OnPatientClickListener listener) {
            super(itemView);
            this.itemListener = listener;
            itemView.setOnClickListener(this);

            photoView = (RoundImageView) itemView.findViewById(R.id.list_item_photo);
            // Called on each row photo, after it is looked up, when the holder is created.
            photoView.setDrawCircle();
            nameView = (MyTextView) itemView.findViewById(R.id.list_item_name);
            sexView = (ImageView) itemView.findViewById(R.id.list_item_sex);
            ageView = (MyTextView) itemView.findViewById(R.id.list_item_age);
            phoneView = (MyTextView) itemView.findViewById(R.id.list_item_phone);
            askTimeView = (MyTextView) itemView.findViewById(R.id.list_item_ask_time);
        }

        @Override
        public void onClick(View v) {
            if (this.itemListener != null) {
                // Only the view and the layout position are passed on, and the click is dropped
                // when no listener was set.
                this.itemListener.onItemClick(v, getLayoutPosition());
            }
        }
    }

    //点击监听
    public interface OnPatientClickListener {
        void onItemClick(View view, int position);
    }


}
