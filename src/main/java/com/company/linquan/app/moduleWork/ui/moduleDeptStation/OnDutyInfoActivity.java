/*
 * Shows a paged list of department doctors' duty records that can be filtered by doctor, academic
 * title and a start and end date. onCreate builds the views and presenter, attaches listeners,
 * then calls getData, which sends the current filter fields and pageNum to DeptDoctorPresenter.
 * Results come back through the DoctorSelectView callbacks: showDoctorPage fills the shared
 * doctors list, while showDoctors and showSelectData open option pickers headed by "全部". The
 * filter fields, pageNum and selectType are activity state that the listener classes can reach,
 * since each is built with the activity.
 */
package com.company.linquan.app.moduleWork.ui.moduleDeptStation;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.company.linquan.app.R;
import com.company.linquan.app.base.BaseActivity;
import com.company.linquan.app.bean.DoctorBean;
import com.company.linquan.app.bean.SelectDataBean;
import com.company.linquan.app.callback.presenter.DeptDoctorPresenter;
import com.company.linquan.app.callback.DoctorSelectView;
import com.company.linquan.app.util.ExitApp;
import com.company.linquan.app.util.ToastUtil;
import com.company.linquan.app.util.widget.TimePickerDialog;
import com.company.linquan.app.util.widget.bean.DateType;
import com.company.linquan.app.view.MyTextView;
import com.company.linquan.app.view.RoundImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OnDutyInfoActivity extends BaseActivity implements DoctorSelectView, View.OnClickListener {
    /**
     * Page passed to queryDutySituation; showDoctorPage replaces the list when it is 1 and appends
     * when it is larger, and the search_all click resets it to 1.
     */
    int pageNum = 1;
    private String titleKey = "";
    private String docType = "1";
    /**
     * Title and doctor filter ids sent with every duty query; search_all clears both to empty
     * strings.
     */
    String titleId = "";
    String doctorId = "";

    /**
     * Chosen dates and their text forms, all cleared together by search_all.
     */
    Date startDate;
    Date endDate;
    String startTime = "";
    String endTime = "";
    /**
     * Set to 1 before the picker opens for the start date and to 2 before it opens for the end
     * date.
     */
    int selectType;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private DoctorAdapter adapter;
    private Dialog dialog;
    private View confirmView;
    private LinearLayout docSelect;
    private LinearLayout titleSelect, startSelect, endSelect;
    private LinearLayout searchAll;
    TextView doctorNameView, titleNameView, startTimeView, endTimeView;
    private DeptDoctorPresenter presenter;
    /**
     * Display width in pixels, read in initView and used to scale row avatars.
     */
    int screenWidth;
    private TimePickerDialog timePicker;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Adapter over a list that it shares by reference with the activity's doctors field.
     */
    private class DoctorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context context;

        private ArrayList<DoctorBean> doctors;

        private OnItemClickListener itemClickListener;

        public DoctorAdapter(Context context, ArrayList<DoctorBean> doctors) {
            this.context = context;
            this.doctors = doctors;
        }

        @Override
        public int getItemCount() {
            return doctors.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof DoctorViewHolder) {
                bindDoctor((DoctorViewHolder) holder, doctors.get(position));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_select_doc_on_duty, parent, false);
            // The click listener is read when each holder is created, so it must be set before
            // rows are first built; setListener does this in onCreate before any data is loaded.
            return new DoctorViewHolder(view, itemClickListener);
        }

        public void setList(ArrayList<DoctorBean> list) {
            // Stores the reference without copying, then rebinds every row, so appending to the
            // same list and calling this again shows the new rows.
            this.doctors = list;
            notifyDataSetChanged();
        }

        private void setOnItemClickListener(OnItemClickListener listener) {
            this.itemClickListener = listener;
        }

        private void bindDoctor(DoctorViewHolder holder, DoctorBean doctor) {
            if (doctor == null) {
                return;
            }
            // Scales a 118-pixel size from a 720-pixel-wide layout to this screen, multiplying
            // before dividing to keep integer precision: a 1080-pixel screen gives 1080 * 118 /
            // 720 = 177.
            int imgWidth = screenWidth * 118 / 720;
            // Glide loads the avatar at a square imgWidth size and crops it to fill the view.
            Glide.with(context).load(doctor.getHeadurl()).apply(new RequestOptions().override(imgWidth, imgWidth).centerCrop()).into(holder.photo);
            holder.name.setText(doctor.getDoctorName());
            holder.title.setText(doctor.getDocTitle());
            holder.depart.setText(doctor.getDeptName());
            holder.phone.setText(doctor.getDoctorMobile());

            //性别
            if (doctor.getDoctorSex().equals("男")) {
                holder.sex.setVisibility(View.VISIBLE);
                holder.sex.setImageDrawable(getResources().getDrawable(R.drawable.male));
            } else if (doctor.getDoctorSex().equals("女")) {
                holder.sex.setVisibility(View.VISIBLE);
                holder.sex.setImageDrawable(getResources().getDrawable(R.drawable.female));
            } else {
                holder.sex.setVisibility(View.GONE);
            }

            //接诊人数
            holder.peopleNum.setText(doctor.getPatientCount() + "人");

            //值班时间
            holder.createTime.setText(doctor.getDutyTime());
        }
    }

    /**
     * Static, so it holds no activity reference; clicks reach the activity only through the
     * listener passed in.
     */
    private static class DoctorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public RoundImageView photo;
        public MyTextView name;
        public ImageView sex;
        public MyTextView title;

        public MyTextView depart;
        public MyTextView phone;//手机号

        /*接诊人数*/
        public MyTextView peopleNum;

        /*值班时间*/
        public MyTextView createTime;

        private OnDutyInfoActivity.OnItemClickListener listener;

        public DoctorViewHolder(View itemView, OnDutyInfoActivity.OnItemClickListener listener) {
            super(itemView);
            this.listener = listener;
            // The whole row is clickable, not just a child view.
            itemView.setOnClickListener(this);

            photo = (RoundImageView) itemView.findViewById(R.id.list_item_photo);
            photo.setDrawCircle();
            name = (MyTextView) itemView.findViewById(R.id.list_item_name);
            sex = (ImageView) itemView.findViewById(R.id.list_item_sex);
            title = (MyTextView) itemView.findViewById(R.id.list_item_title);
            depart = (MyTextView) itemView.findViewById(R.id.list_item_depart);
            phone = (MyTextView) itemView.findViewById(R.id.list_item_phone);
            peopleNum = (MyTextView) itemView.findViewById(R.id.people_num);
            createTime = (MyTextView) itemView.findViewById(R.id.create_time);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // Reports the row's position in the list as of the last layout pass.
                listener.onItemClick(view, getLayoutPosition());
            }
        }
    }

    /**
     * Same list object the adapter shows; page 1 results replace it and later pages are added to
     * it.
     */
    ArrayList<DoctorBean> doctors;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExitApp.getInstance().addActivity(this);
        setContentView(R.layout.activity_doc_on_duty_info);
        // Order matters: initView creates the adapter and presenter that setListener and getData
        // then use.
        initHead();
        initView();
        setListener();
        getData();
    }

    final void getData() {
        // Uses whatever filters are currently set; results arrive in showDoctorPage.
        presenter.queryDutySituation(doctorId, titleId, startTime, endTime, pageNum);
    }

    private void initHead() {
        RelativeLayout headLayout = (RelativeLayout) findViewById(R.id.head_layout);
        ((MyTextView) headLayout.findViewById(R.id.head_top_title)).setText("值班情况");
        ImageView backView = (ImageView) headLayout.findViewById(R.id.head_top_image);
        backView.setOnClickListener(new OnDutyInfoFinishClickListener(this));
    }

    private void initView() {
        dialog = new Dialog(this, R.style.custom_dialog);
        confirmView = LayoutInflater.from(this).inflate(R.layout.dialog_show_confirm, null);

        // Read once here, so it is not updated if the window size changes later.
        screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;

        searchAll = (LinearLayout) findViewById(R.id.search_all);
        titleSelect = (LinearLayout) findViewById(R.id.title_select);
        docSelect = (LinearLayout) findViewById(R.id.doc_select);
        startSelect = (LinearLayout) findViewById(R.id.start_select);
        endSelect = (LinearLayout) findViewById(R.id.end_select);
        searchAll.setOnClickListener(this);
        titleSelect.setOnClickListener(this);
        docSelect.setOnClickListener(this);
        startSelect.setOnClickListener(this);
        endSelect.setOnClickListener(this);

        doctorNameView = (TextView) findViewById(R.id.doc_name);
        titleNameView = (TextView) findViewById(R.id.title_name);
        startTimeView = (TextView) findViewById(R.id.start_time);
        endTimeView = (TextView) findViewById(R.id.end_time);

        // The activity is passed as the view, so presenter results come back through this class's
        // DoctorSelectView methods.
        presenter = new DeptDoctorPresenter(this);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.select_refresh);
        refreshLayout.setColorSchemeColors(
                androidx.core.content.ContextCompat.getColor(this, R.color.base_red_color));
        recyclerView = (RecyclerView) findViewById(R.id.select_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        doctors = new ArrayList<>();
        // Adapter and activity start with the same empty list.
        adapter = new DoctorAdapter(getContext(), doctors);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    private void setListener() {
        // Each listener gets the activity so it can change its filter and paging state.
        refreshLayout.setOnRefreshListener(new OnDutyInfoRefreshListener(this));
        adapter.setOnItemClickListener(new OnDutyInfoItemClickListener(this));
        recyclerView.addOnScrollListener(new OnDutyInfoScrollListener(this));
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showDoctors(ArrayList<DoctorBean> doctors) {
        // "全部" sits at position 0, so each doctor in the picker is one position after its index in
        // doctors: doctors.get(0) is option 1.
        List<String> options = new ArrayList<>();
        options.add("全部");
        for (int i = 0; i < doctors.size(); i++) {
            options.add(doctors.get(i).getDocName());
        }
        // The listener gets both the option texts and the beans so it can map a picked position
        // back to a doctor.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(OnDutyInfoActivity.this, new DoctorPickListener(this, options, doctors)).build();
        pvOptions.setPicker(options);
        pvOptions.show();
    }

    @Override
    public void showDoctorPage(ArrayList<DoctorBean> doctorList) {
        // Page 1 stops the refresh spinner and replaces the list with the new result.
        if (pageNum == 1) {
            refreshLayout.setRefreshing(false);
            this.doctors = doctorList;
            adapter.setList(doctors);
        }

        // Later pages add to the current list; for example, 10 rows on page 1 plus 10 on page 2
        // show 20 rows. The spinner is only stopped on page 1.
        if (pageNum > 1) {
            for (DoctorBean doctor : doctorList) {
                doctors.add(doctor);
            }
            adapter.setList(doctors);
        }
    }

    @Override
    public void showSelectData(ArrayList<SelectDataBean> selectData) {
        List<String> options = new ArrayList<>();
        // Same layout as the doctor picker: "全部" first, then each entry's getIdVal text one
        // position after its index in selectData.
        options.add("全部");
        for (int i = 0; i < selectData.size(); i++) {
            options.add(selectData.get(i).getIdVal());
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(OnDutyInfoActivity.this, new SelectDataPickListener(this, options, selectData)).build();
        pvOptions.setPicker(options);
        pvOptions.show();
    }

    @Override
    public void showToast(String message) {
        ToastUtil.show(this, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_select://职称
                // Only requests title options; no filter is changed until a choice is made.
                presenter.loadAcademicTitles();
                break;
            case R.id.doc_select://医生
                // Requests the department's doctors with fixed arguments and page 0, separate from
                // the duty list's pageNum.
                presenter.queryDeptDoctors("1", "", "", "", 0);
                break;
            case R.id.start_select://开始时间
                selectType = 1;
                // selectType must be set before the picker opens so that a chosen date can be told
                // apart as start or end.
                showTimePicker();
                break;
            case R.id.end_select://结束时间
                selectType = 2;
                showTimePicker();
                break;
            case R.id.search_all://查询所有
                // Clears every filter and both dates, resets paging, puts back the placeholder
                // labels, then reloads the first page with no filters.
                titleId = "";
                doctorId = "";
                startTime = "";
                endTime = "";
                startDate = null;
                endDate = null;
                pageNum = 1;

                doctorNameView.setText("医生");
                titleNameView.setText("职称");
                startTimeView.setText("开始时间");
                endTimeView.setText("结束时间");

                presenter.queryDutySituation(doctorId, titleId, startTime, endTime, pageNum);
                break;
        }
    }

    /**
     * 功能描述: 选择时间
     */
    private void showTimePicker() {
        // A new dialog is built on every open, so no earlier picker state is reused.
        timePicker = new TimePickerDialog(this);
        timePicker.setMode(5);
        timePicker.setTitle("选择时间");
        timePicker.setDateType(DateType.TYPE_YMD);
        // Picks a day as year-month-day, with no time part.
        timePicker.setFormat("yyyy-MM-dd");
        // The change and confirm listeners both get the activity, so they can read selectType and
        // store the picked date.
        timePicker.setOnChangeListener(new OnDutyInfoDateChangeListener(OnDutyInfoActivity.this));
        timePicker.setOnSureListener(new OnDutyDatePickListener(OnDutyInfoActivity.this));
        timePicker.show();
    }
}
