/*
 * Shows a doctor's duty schedule for a date range as a horizontal list of days, each holding a
 * vertical list of duty rows, with the patients of one chosen slot listed below. onCreate sets up
 * the header, views and listeners in order, then asks DeptSchedulePresenterImpl for the duty list
 * of startDate to endDate. The DutyPatientView callbacks showDutyDates and showPatients hand the
 * lists to the adapters. Tapping a time slot marks it selected within its day, empties the patient
 * list and requests that slot's patients. Results for request codes 2, 3 and 4 reload the duty
 * list.
 */
package com.company.linquan.app.moduleWork.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.company.linquan.app.R;
import com.company.linquan.app.constant.AppConstants;
import com.company.linquan.app.base.BaseActivity;
import com.company.linquan.app.bean.DutyDateBean;
import com.company.linquan.app.bean.DutyTimeBean;
import com.company.linquan.app.bean.PatientBean;
import com.company.linquan.app.callback.DutyPatientView;
import com.company.linquan.app.callback.presenter.DeptSchedulePresenterImpl;
import com.company.linquan.app.util.DatePickerDialog;
import com.company.linquan.app.util.ExitApp;
import com.company.linquan.app.util.PrefUtils;
import com.company.linquan.app.util.ToastUtil;
import com.company.linquan.app.view.MyTextView;
import com.company.linquan.app.view.RoundImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class WorkDocDutyActivity extends BaseActivity implements DutyPatientView, View.OnClickListener{

    /**
     * Created in initView, so getData and the slot click handler only work after initView has run.
     */
    DeptSchedulePresenterImpl presenter;

    private LinearLayout timeSelectLayout;
    MyTextView timeText;
    private RecyclerView dutyRecycler;
    private RecyclerView patientRecycler;
    private ArrayList<DutyDateBean> dutyDates;
    /**
     * After showPatients this refers to the same list the patient adapter holds, so clear() on it
     * empties the shown list as well.
     */
    ArrayList<PatientBean> patients;
    private DutyDateAdapter dutyDateAdapter;
    private PatientAdapter patientAdapter;
    int pageNo=1;
    private int pageSize=1;
    /**
     * Read once in initView and used only to size patient avatars.
     */
    int screenWidth;
    private ConstraintLayout contentLayout;
    private ConstraintLayout noRecordLayout;

    /**
     * Both hold yyyy-MM-dd text; onClick parses them back into calendars, so they must keep that
     * format.
     */
    String startDate = "";
    String endDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExitApp.getInstance().addActivity(this);
        setContentView(R.layout.activity_work_on_duty);

        initHead();
        initView();
        setListener();
        getData();
    }

    private void getData() {
        // Sends the current range; also called from onActivityResult to refresh after returning
        // from another screen.
        presenter.loadDutyList(startDate, endDate);
    }

    private void initHead(){
        RelativeLayout headLayout = this.findViewById(R.id.layout_head);
        MyTextView titleText = headLayout.findViewById(R.id.head_top_title);
        titleText.setText("医生值班");

        ImageView imgClose = headLayout.findViewById(R.id.head_top_image);
        // The close listener gets this activity so it can act on it.
        imgClose.setOnClickListener(new WorkDocDutyCloseListener(this));

        MyTextView helpText = headLayout.findViewById(R.id.head_top_right_text2);
        helpText.setVisibility(View.GONE);
    }

    private void initView() {
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        presenter = new DeptSchedulePresenterImpl(this);


        // If no workstation value is stored, these two layouts swap visibility, but the rest of
        // setup and the duty request still run.
        contentLayout = this.findViewById(R.id.layout1);
        noRecordLayout = this.findViewById(R.id.work_doc_no_record_layout);
        // When no workstation is bound (KEY_BLIND_AREA_NAME names the preference file, KEY_RECORD
        // the workstation key), the content is hidden and the empty-state layout is shown instead.
        // The duty list is still requested in onCreate.
        if(TextUtils.isEmpty(PrefUtils.getString(getContext(), AppConstants.KEY_BLIND_AREA_NAME, AppConstants.KEY_RECORD))){
            contentLayout.setVisibility(View.GONE);
            noRecordLayout.setVisibility(View.VISIBLE);
        }

        timeSelectLayout = findViewById(R.id.work_duty_time_select);
        timeText = findViewById(R.id.work_nurse_time_txt);
        timeSelectLayout.setOnClickListener(this);

        //默认显示当前日期到7天后
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        startDate = dateFormat.format(new Date(System.currentTimeMillis()));
        Calendar calendar = Calendar.getInstance();
        startDate = dateFormat.format(calendar.getTime());
        // Calendar.add rolls over month and year ends, e.g. the 28th of a 30-day month plus 7
        // gives the 5th of the next month.
        calendar.add(Calendar.DAY_OF_MONTH, 7);
        endDate = dateFormat.format(calendar.getTime());

        // Shows the range as start and end joined by "至".
        timeText.setText(startDate + "至" + endDate);

        dutyRecycler = findViewById(R.id.on_duty_recycler);
        // Horizontal, so each day of the range becomes one column.
        dutyRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayout.HORIZONTAL, false));
        dutyDates = new ArrayList<DutyDateBean>();
        dutyDateAdapter = new DutyDateAdapter(getContext(), dutyDates);
        dutyRecycler.setAdapter(dutyDateAdapter);
        dutyRecycler.setItemAnimator(new DefaultItemAnimator());

        patientRecycler = findViewById(R.id.patient_recycle);
        patientRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayout.VERTICAL, false));
        patients = new ArrayList<PatientBean>();
        patientAdapter = new PatientAdapter(getContext(), patients);
        patientRecycler.setAdapter(patientAdapter);
        patientRecycler.setItemAnimator(new DefaultItemAnimator());
    }

    private void setListener() {

        // Only the patient list gets a click listener at activity level; slot clicks are wired per
        // day in bindDate.
        patientAdapter.setOnItemClickListener(new DocDutyPatientItemClickListener(this));
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show(this, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showDutyDates(ArrayList<DutyDateBean> dates) {
        // The adapter takes the new list reference and calls notifyDataSetChanged, so no copy is
        // made.
        this.dutyDates = dates;
        dutyDateAdapter.setList(dutyDates);
    }

    @Override
    public void showPatients(ArrayList<PatientBean> patients) {
        // Keeps the field and the adapter pointing at the same list, which the slot click handler
        // relies on when it clears it.
        this.patients = patients;
        patientAdapter.setList(patients);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // These three request codes reload the duty list whatever resultCode is; other codes only
        // reach super.
        if(requestCode == 4 || requestCode == 2 || requestCode == 3){
            getData();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.work_duty_time_select:
                //选择出诊时间
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    // The current range is parsed back so the picker opens on it; Calendar.MONTH
                    // is zero-based and is passed on unchanged.
                    Date start = dateFormat.parse(startDate);
                    Calendar startCal = Calendar.getInstance();
                    startCal.setTime(start);

                    Date end = dateFormat.parse(endDate);
                    Calendar endCal = Calendar.getInstance();
                    endCal.setTime(end);

                    // Start year, month and day are passed before the end ones; the chosen range
                    // goes to DocDutyDateSelectListener.
                    DatePickerDialog dialog = new DatePickerDialog(WorkDocDutyActivity.this, 0,
                            new DocDutyDateSelectListener(this),
                            startCal.get(Calendar.YEAR),
                            startCal.get(Calendar.MONTH),
                            startCal.get(Calendar.DAY_OF_MONTH),
                            endCal.get(Calendar.YEAR),
                            endCal.get(Calendar.MONTH),
                            endCal.get(Calendar.DAY_OF_MONTH),
                            true);
                    dialog.show();//显示日期选择框
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;

        }
    }


    /**
     * 出诊日期
     */
    class DutyDateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Inner, not static, so bindDate can reach the activity's patients, patientAdapter and
         * presenter.
         */
        private Context context;
        private ArrayList<DutyDateBean> dates;
        private OnItemClickListener listener;  //列表项点击监听器

        public DutyDateAdapter(Context context, ArrayList<DutyDateBean> dates){
            this.context = context;
            this.dates = dates;

        }

        @Override
        public int getItemCount() {
            // The list must not be null; setList with null would fail here on the next layout.
            return dates.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if(holder instanceof DutyDateViewHolder){

                bindDate((DutyDateViewHolder) holder, dates.get(position));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_duty_date, parent, false);
            return new DutyDateViewHolder(view, listener);
        }

        public void setList(ArrayList<DutyDateBean> dates) {
            this.dates = dates;
            notifyDataSetChanged();
        }

        /**
         * Every bind builds a fresh layout manager and DutyTimeAdapter for the nested list, so a
         * recycled holder shows only the new day's rows. holder.durations is the bean's own list,
         * so selection flags set on click stay in the beans and survive rebinding.
         */
        private void bindDate(DutyDateViewHolder holder, DutyDateBean date){
            if (date == null) {
                return;
            }
            //设置值班时间段列表
            holder.durations = date.getDutyArray();
            // A LinearLayoutManager without an orientation lays the day's rows out vertically.
            holder.recycler.setLayoutManager(new LinearLayoutManager(WorkDocDutyActivity.this));
            holder.dutyTimeAdapter = new DutyTimeAdapter(getContext(), holder.durations);
            holder.recycler.setAdapter(holder.dutyTimeAdapter);
            holder.recycler.setItemAnimator(new DefaultItemAnimator());
            holder.dutyTimeAdapter.setList(holder.durations);

            // DutyTimeViewHolder copies the listener when it is created, so the listener must be
            // in place before the nested list creates its holders.
            holder.dutyTimeAdapter.setOnItemClickListener(
                    new OnItemClickListener() {
                        @Override
                        public void onItemClick(View itemView, int position, int viewType) {
                            //mark position selected;
                            DutyTimeBean dutyTime = holder.durations.get(position);
                            // Only type "2" rows are time slots; week headers and no-duty rows do
                            // nothing here. A null type would throw.
                            if(dutyTime.getType().equals("2")){
                                // Flags are cleared only in this day's list, so one slot per day
                                // is marked selected after the click.
                                for(DutyTimeBean oldTime : holder.durations){
                                    oldTime.setSelected(false);
                                }
                                dutyTime.setSelected(true);
                                // Rebinds the day's rows so the old and new selection colours are
                                // redrawn.
                                holder.dutyTimeAdapter.setList(holder.durations);
                                //获取该值班时间段的病人
                                patients.clear();
                                patientAdapter.setList(patients);
                                presenter.loadDutyPatients(dutyTime.getDutyId());
                            }

                        }
                    }
            );

        }
    }

    /**
     * Holds a day's nested list, its adapter and slot list, all replaced on each bind.
     */
    static class DutyDateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public RecyclerView recycler;
        public WorkDocDutyActivity.DutyTimeAdapter dutyTimeAdapter;
        private OnItemClickListener listener;
        ArrayList<DutyTimeBean> durations;  //每天的值班时间段列表

        public DutyDateViewHolder(View itemView, OnItemClickListener listener){
            super(itemView);
            this.listener = listener;
            recycler = itemView.findViewById(R.id.list_item_duty_time_recycle);

        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition returns -1 when the holder has no position, which the index check
            // filters out.
            int index = getLayoutPosition();
            if(listener != null && index >= 0){
                listener.onItemClick(v, index, 3);
            }
        }
    }

    /**
     * 出诊时段
     */
    class DutyTimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Same list pattern as DutyDateAdapter; each instance serves the rows of one day.
         */
        private Context context;
        private ArrayList<DutyTimeBean> durations;
        private OnItemClickListener listener;  //列表项点击监听器

        public DutyTimeAdapter(Context context, ArrayList<DutyTimeBean> durations){
            this.context = context;
            this.durations = durations;
        }

        @Override
        public int getItemCount() {
            return durations.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if(holder instanceof DutyTimeViewHolder){

                bindTime((DutyTimeViewHolder) holder, durations.get(position));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_duty_time, parent, false);
            return new DutyTimeViewHolder(view, listener);
        }

        /**
         * Takes the given list reference and redraws every row.
         */
        public void setList(ArrayList<DutyTimeBean> durations) {
            this.durations = durations;
            notifyDataSetChanged();
        }

        private void setOnItemClickListener(OnItemClickListener listener){
            this.listener = listener;
        }

        /**
         * The type decides which of the three sub-layouts is shown. "1" is a week header with week
         * and day, "2" is a time slot, and "3" means no duty. Any other value leaves the
         * visibility as the previous bind left it, and a null type throws in the switch.
         */
        private void bindTime(DutyTimeViewHolder holder, DutyTimeBean time){
            if (time == null) {
                return;
            }

            switch(time.getType()){
                case "2": //值班时间
                    holder.layoutWeek.setVisibility(View.GONE);
                    holder.layoutTime.setVisibility(View.VISIBLE);
                    holder.layoutNoInfo.setVisibility(View.GONE);
                    // Splits the duty text around the character at index 5, e.g. "08:00-12:00"
                    // shows "08:00", "|" and "12:00" on three lines. The text needs at least six
                    // characters, or substring throws.
                    holder.timeText.setText(time.getDuty().substring(0,5) + "\n" + "|" + "\n" + time.getDuty().substring(6));

                    // Both colours are set explicitly because holders are reused, and a leftover
                    // highlight would otherwise show on an unselected slot.
                    if(time.isSelected()){
                        holder.layoutTime.setBackgroundColor(getResources().getColor(R.color.color_time_bg));
                    }else{
                        holder.layoutTime.setBackgroundColor(getResources().getColor(R.color.main_bg_color));
                    }
                    // The doctor and department fields are always hidden in slot rows.
                    holder.docText.setVisibility(View.GONE);
                    holder.deptText.setVisibility(View.GONE);
                    break;
                case "1": //星期
                    holder.layoutWeek.setVisibility(View.VISIBLE);
                    holder.layoutTime.setVisibility(View.GONE);
                    holder.layoutNoInfo.setVisibility(View.GONE);
                    holder.weekText.setText(time.getWeek());
                    holder.dateText.setText(time.getDay());
                    break;
                case "3": //无值班信息
                    holder.layoutWeek.setVisibility(View.GONE);
                    holder.layoutTime.setVisibility(View.GONE);
                    holder.layoutNoInfo.setVisibility(View.VISIBLE);

                    break;
            }

        }

    }

    /**
     * Only layoutTime is clickable, so only slot rows send clicks; bindDate also checks the type
     * before acting.
     */
    private static class DutyTimeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public MyTextView timeText;
        public MyTextView docText;
        public MyTextView deptText;
        public LinearLayout layoutTime;

        public TextView weekText;
        public TextView dateText;
        public LinearLayout layoutWeek;

        public LinearLayout layoutNoInfo;
        private OnItemClickListener listener;

        public DutyTimeViewHolder(View itemView, OnItemClickListener listener){
            super(itemView);
            this.listener = listener;
            timeText = itemView.findViewById(R.id.list_item_time);
            docText = itemView.findViewById(R.id.list_item_doc);
            deptText = itemView.findViewById(R.id.list_item_dept);
            weekText = itemView.findViewById(R.id.list_item_week);
            dateText = itemView.findViewById(R.id.list_item_date);
            layoutTime = itemView.findViewById(R.id.layout_time);
            layoutWeek = itemView.findViewById(R.id.layout_week);
            layoutNoInfo = itemView.findViewById(R.id.layout_no_info);

            // Header and no-info rows have no listener attached.
            layoutTime.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            int index = getLayoutPosition();
            if(listener != null && index >= 0){
                listener.onItemClick(v, index, 3);
            }
        }
    }

    /**
     * Same list pattern as the other adapters; rows open through the listener set in setListener.
     */
    private class PatientAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;
        private ArrayList<PatientBean> patients;
        private OnItemClickListener listener;  //列表项点击监听器

        public PatientAdapter(Context context, ArrayList<PatientBean> patients){
            this.context = context;
            this.patients = patients;

        }

        @Override
        public int getItemCount() {
            return patients.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if(holder instanceof PatientViewHolder){
                bindPatient((PatientViewHolder) holder, patients.get(position));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_select_doc_on_duty_patient, parent, false);
            return new PatientViewHolder(view, listener);
        }

        public void setList(ArrayList<PatientBean> patients) {
            this.patients = patients;
            notifyDataSetChanged();
        }

        private void setOnItemClickListener(OnItemClickListener listener){
            this.listener = listener;
        }

        private void bindPatient(PatientViewHolder holder, PatientBean patient){
            if (patient == null) {
                return;
            }

            // Scales a 118-pixel design size from a 720-pixel-wide screen, e.g. width 1080 gives
            // 118 * 1080 / 720 = 177. Multiplying first keeps precision before the integer
            // division truncates.
            int logoWidth = screenWidth * 118 / 720;
            // Glide loads the head image at the computed square size, centre-cropped into the
            // round view.
            Glide.with(context).load(patient.getPatientHeadUrl())
                    .apply(new RequestOptions().override(logoWidth, logoWidth).centerCrop())
                    .into(holder.photo);
            holder.nameText.setText(patient.getVisitName());
            // The age gets the "岁" suffix.
            holder.ageText.setText(patient.getVisitAge() + "岁");
            holder.phoneText.setText(patient.getVisitMobile());
            // Every branch sets the visibility because holders are reused; any value other than
            // "男" or "女" hides the icon, and a null value would throw.
            if(patient.getVisitSexStr().equals("男")){
                holder.sexImage.setVisibility(View.VISIBLE);
                holder.sexImage.setImageDrawable(getResources().getDrawable(R.drawable.male));
            }else if(patient.getVisitSexStr().equals("女")){
                holder.sexImage.setVisibility(View.VISIBLE);
                holder.sexImage.setImageDrawable(getResources().getDrawable(R.drawable.female));
            }else{
                holder.sexImage.setVisibility(View.GONE);
            }

            holder.askTimeText.setText(patient.getCreateTime());
        }
    }

    /**
     * 我的患者列表
     */
    private static class PatientViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        /**
         * Binds one patient row. The whole row is clickable and reports its layout position.
         */
        public RoundImageView photo;
        public MyTextView nameText;
        public ImageView sexImage;
        public MyTextView ageText;
        public MyTextView phoneText;
        public MyTextView askTimeText;

        private OnItemClickListener listener;

        public PatientViewHolder(View itemView, OnItemClickListener listener){
            super(itemView);
            this.listener = listener;
            itemView.setOnClickListener(this);

            photo = itemView.findViewById(R.id.list_item_photo);
            photo.setDrawCircle();
            nameText = itemView.findViewById(R.id.list_item_name);
            sexImage = itemView.findViewById(R.id.list_item_sex);
            ageText = itemView.findViewById(R.id.list_item_age);
            phoneText = itemView.findViewById(R.id.list_item_phone);

            askTimeText = itemView.findViewById(R.id.list_item_ask_time);
        }

        @Override
        public void onClick(View v) {
            //itemView的点击事件
            if(listener != null ){
                // The viewId passed is always 3, as in the other two holders.
                listener.onItemClick(v, getLayoutPosition(), 3);
            }
        }
    }

    /**
     * All three holders in this activity report clicks through this interface with viewId 3, so
     * viewId does not tell them apart.
     */
    public interface OnItemClickListener{
        /**
         * 列表项点击事件处理方法
         * @param itemView 列表项视图
         * @param position 列表项序号
         */
        void onItemClick(View itemView, int position, int viewId);
    }

}
