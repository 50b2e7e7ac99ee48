/*
 * Shows doctor duty slots for a date range and lets the user edit or delete one. On creation the
 * range runs from today to seven days later, and DeptDutyPresenter.loadDutyList is asked for that
 * range. Results come back through the DutyView callbacks, where showDutyDates hands the list to
 * DutyDateAdapter. Each date item is a column holding its own vertical RecyclerView run by
 * DutyTimeAdapter, whose rows are a day header, a duty slot or an empty placeholder. The update
 * button opens AddDocOnDutyActivity with request code 3, and onActivityResult fetches the list
 * again for codes 2, 3 and 4.
 */
package com.company.linquan.app.moduleWork.ui.moduleDeptStation;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.company.linquan.app.R;
import com.company.linquan.app.base.BaseActivity;
import com.company.linquan.app.bean.DoctorBean;
import com.company.linquan.app.bean.DutyDateBean;
import com.company.linquan.app.bean.DutyTimeBean;
import com.company.linquan.app.callback.presenter.DeptDutyPresenter;
import com.company.linquan.app.callback.DutyView;
import com.company.linquan.app.util.DatePickerDialog;
import com.company.linquan.app.util.ExitApp;
import com.company.linquan.app.util.ToastUtil;
import com.company.linquan.app.view.MyTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * It acts as its own DutyView for the presenter. It is also the click listener for the range
 * picker, update and delete views, and onClick tells them apart by view id.
 */
public class DocOnDutyActivity extends BaseActivity implements DutyView,View.OnClickListener{
    //type
    int statusMode = 1;
    //时间选择,时间段选择的适配器
    DutyDateAdapter dutyDateAdapter;
    //时间段的显示列表
    private RecyclerView onDutyRecycler;
    //dutyBeans
    ArrayList<DutyDateBean> dutyBeans;
    //区间，起始日期
    String startDate = "";
    /**
     * Both ends of the range are yyyy-MM-dd strings. initView fills them, and onClick parses them
     * back to seed the date picker, so any value written here must keep that format or the picker
     * does not open.
     */
    String endDate = "";
     /**
      * Shows the range as the start date, 至 and the end date, joined with no spaces.
      */
     MyTextView dateRangeText;
    MyTextView onDutyTimeText;
    MyTextView onDutyNameText;
    MyTextView onDutyDeptText;
    private LinearLayout dutyTimeSelectLayout;
    private MyTextView deleteButton, updateButton;
    /**
     * Created in initView, and every data request goes through it, so getData must not run before
     * initView.
     */
    DeptDutyPresenter presenter;
    private int selectType = 1;
    /**
     * One dialog and one inflated view, both built in initView, are reused for every confirmation;
     * showConfirmDialog sets the title and rewires the buttons each time it opens.
     */
    Dialog confirmDialog;
    private View confirmDialogView;
    /**
     * These fields describe the slot that the update and delete actions work on. They start empty,
     * and the update action sends them as extras exactly as they stand.
     */
    String dutyId = "";
    String doctorId = "";
    String startTime = "";
    String endTime ="";
    //新增内容
    ConstraintLayout dutyInfoLayout;
    /**
     * Fetches the duty list for the current startDate and endDate. onCreate, reload and
     * onActivityResult all go through here, so the next call uses whatever range is stored at that
     * moment.
     */
    private void getData() {
        presenter.loadDutyList(startDate, endDate);
    }

    /**
     * Fills the shared header with a fixed title, a back image and a right-hand text button; each
     * click handler is given this activity.
     */
    private void initHead() {
        RelativeLayout layoutHead = findViewById(R.id.layout_head);
        MyTextView textHead = layoutHead.findViewById(R.id.head_top_title);
        textHead.setText("医生值班");
        ImageView backImg = layoutHead.findViewById(R.id.head_top_image);
        backImg.setOnClickListener(new DocOnDutyFinishClickListener(this));
        // 添加按钮
        MyTextView rightTextView = layoutHead.findViewById(R.id.head_top_right_text2);
        rightTextView.setText("发布值班");
        rightTextView.setTextColor(getResources().getColor(R.color.colorBtn));
        rightTextView.setOnClickListener(new DocOnDutyAddClickListener(this));
    }

    /**
     * Builds the screen in the order the rest depends on: first the dialog and presenter, then the
     * default range, the outer list and the detail panel.
     */
    private void initView() {
        confirmDialog = new Dialog(this,R.style.custom_dialog);
        confirmDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_show_confirm,null);
        presenter = new DeptDutyPresenter(this);
        dutyTimeSelectLayout = findViewById(R.id.work_duty_time_select);
        dateRangeText = findViewById(R.id.work_nurse_time_txt);
        dutyTimeSelectLayout.setOnClickListener(this);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        final Date date = new Date(System.currentTimeMillis());
        /**设置提示标注为开始时间,设置起始时间为1周*/
        startDate = sdf.format(date);
        Calendar todayCal = Calendar.getInstance(); //得到一个Calendar的实例
        startDate = sdf.format(todayCal.getTime());
        // Calendar.add carries across month and year ends, so adding seven to the 28th of a 30-day
        // month gives the 5th of the next month.
        todayCal.add(Calendar.DATE, 7);
        endDate = sdf.format(todayCal.getTime());
        dateRangeText.setText(startDate + "至" + endDate);

        updateButton = findViewById(R.id.on_duty_update);
        updateButton.setOnClickListener(this);
        deleteButton = findViewById(R.id.on_duty_delete);
        deleteButton.setOnClickListener(this);
        //初始化点击adapter
        onDutyRecycler = findViewById(R.id.on_duty_recycler);
        //设置线性布局
        onDutyRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        //创建adapter对象
        dutyBeans = new ArrayList<>();
        dutyDateAdapter = new DutyDateAdapter(getContext(), dutyBeans);
        //设置adapter给rec
        onDutyRecycler.setAdapter(dutyDateAdapter);
        //设置item动画
        onDutyRecycler.setItemAnimator(new DefaultItemAnimator());
        onDutyTimeText = findViewById(R.id.on_duty_time);
         onDutyNameText = findViewById(R.id.on_duty_name);
         onDutyDeptText = findViewById(R.id.on_duty_dept);
        dutyInfoLayout = (ConstraintLayout)findViewById(R.id.duty_info_layout);
        // The detail panel starts hidden, and showDutyDates hides it again on every refresh.
        dutyInfoLayout.setVisibility(View.GONE);
    }
//添加的确定弹窗
    private void showConfirmDialog(String title, View.OnClickListener submit) {
        // Opens the shared confirmation dialog with the given title. The positive button runs
        // submit and the negative button gets the dismiss listener. Touching outside does not
        // close the dialog, but the back key does, because it stays cancelable.
        final TextView confirmText = (TextView) confirmDialogView.findViewById(R.id.title);
        confirmText.setText(title);
        ((TextView)confirmDialogView.findViewById(R.id.positiveButton)).setOnClickListener(submit);
        ((TextView)confirmDialogView.findViewById(R.id.negativeButton)).setOnClickListener(new DocOnDutyDismissClickListener(this));
        confirmDialog.setContentView(confirmDialogView);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setCancelable(true);
        confirmDialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = confirmDialog.getWindow().getAttributes();
        // 屏幕宽度（像素）
        int width = getResources().getDisplayMetrics().widthPixels;
        // The dialog is 85% of the screen width, truncated to whole pixels; for example, a 1080 px
        // screen gives 918 px.
        lp.width = (int)(width * 0.85); // 宽度px
        confirmDialog.getWindow().setAttributes(lp);
        confirmDialog.show();
        confirmDialog.getWindow().setWindowAnimations(R.style.anim_dialog); // 添加动画
    }
    @Override
    public void showToast(String message) {
        ToastUtil.show(this,message,Toast.LENGTH_SHORT);
    }

    @Override
    public Context getContext() {
        // Adapters use this to inflate rows and to build nested adapters, so it returns the
        // activity itself.
        return this;
    }

    /**
     * This screen ignores doctor lists from the presenter.
     */
    @Override
    public void showDutyDoctors(ArrayList<DoctorBean> beans) {
    }
    @Override
    public void showDutyDates(ArrayList<DutyDateBean> beans) {
        // Every new list hides the detail panel, so no slot from the previous list stays on show.
        dutyInfoLayout.setVisibility(View.GONE);
        // The adapter keeps the same list object as this field, so a change through either one is
        // seen by both. beans must not be null, because getItemCount calls size on it.
        this.dutyBeans = beans;
        dutyDateAdapter.setList(dutyBeans);
    }

    @Override
    public void reload() {
        getData();
    }

    @Override
    public void finishActivity() {
        //相关操作完成后的收尾工作，用于finish自身，返回请住页面
        Intent backIntent = new Intent();
        //把执行结果和代表返回数据intent对象传递给setResult（）
        setResult(RESULT_OK, backIntent);
        //调用finish使改变生效
        finish();
    }
    //跳转回来的activity返回值
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 2, 3 and 4 all fall through to one getData call, and resultCode is not checked.
        // The list is therefore fetched again even when the other screen was cancelled; the update
        // action uses code 3.
        switch (requestCode) {
            //不管做何种修改，都要从新获取数据
            case 2:
            case 3:
            case 4:
                getData();//获取数据
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is registered with ExitApp before the layout is set. initHead and initView
        // then run before getData, because getData needs the presenter and adapter they create.
        ExitApp.getInstance().addActivity(this);
        setContentView(R.layout.activity_doc_on_duty);
        initHead();
        initView();
        setListener();
        getData();
    }

    /**
     * Holds one date column: its nested slot list, that list's adapter and the slot beans bound to
     * it.
     */
    static class DutyDateViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {
        private OnDutyItemClickListener itemListener;
        public RecyclerView dutyTimeRecycler;
        public DutyTimeAdapter dutyTimeAdapter;
        ArrayList<DutyTimeBean> dutyTimes;

        public DutyDateViewHolder(View itemView, OnDutyItemClickListener itemListener) {
            super(itemView);
            this.itemListener = itemListener;
            dutyTimeRecycler = itemView.findViewById(R.id.list_item_duty_time_recycle);
        }

        @Override
        public void onClick(View v) {
            // Clicks are skipped while the holder has no position (NO_POSITION is -1); otherwise
            // the click is reported with type 3.
            if (itemListener != null && getLayoutPosition() >= 0) {
                itemListener.onItemClick(v, getLayoutPosition(), 3);
            }
        }
    }
    /**
     * Outer horizontal adapter with one column per DutyDateBean, each column bound by
     * bindDutyTimes.
     */
    class DutyDateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final DocOnDutyActivity activity = DocOnDutyActivity.this;
        private Context context;
        private ArrayList<DutyDateBean> mList;
        private OnDutyItemClickListener itemListener;
        public DutyDateAdapter(Context context, ArrayList<DutyDateBean> mList) {
            this.context = context;
            this.mList = mList;
        }
        /**
         * 绑定值班时间
         */
        private void bindDutyTimes(DutyDateViewHolder holder, DutyDateBean bean) {
            // A null bean leaves the holder unchanged, so a recycled holder keeps the slots it
            // showed before.
            if (bean == null) return;
            // Each bind builds a new layout manager and a new DutyTimeAdapter for the nested list,
            // so a recycled holder never keeps the previous date's adapter.
            holder.dutyTimes = bean.getDutyArray();
            holder.dutyTimeRecycler.setLayoutManager(new

                    LinearLayoutManager(DocOnDutyActivity.this));
            //创建adapter对象
            holder.dutyTimeAdapter = new DutyTimeAdapter(getContext(),
                    holder.dutyTimes);
            //设置adapter给rec
            holder.dutyTimeRecycler.setAdapter(holder.dutyTimeAdapter);
            //设置item动画
            holder.dutyTimeRecycler.setItemAnimator(new

                    DefaultItemAnimator());
            holder.dutyTimeAdapter.setList(holder.dutyTimes);
            // The row listener is given this adapter and the holder. DutyTimeAdapter passes its
            // listener to each row holder only when that holder is created, so holders made before
            // this call would not have it.
            holder.dutyTimeAdapter.setItemListener(new DocOnDutyTimeItemClickListener(this,holder));
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // Only DutyDateViewHolder is ever created here, so this check always passes.
            if (viewHolder instanceof DutyDateViewHolder)
                bindDutyTimes((DutyDateViewHolder) viewHolder, mList.get(position));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View v = LayoutInflater.from(context).inflate(R.layout.list_item_duty_date, viewGroup, false);
            // The holder receives whatever itemListener this adapter holds at the moment the
            // holder is made.
            return new DutyDateViewHolder(v, itemListener);
        }

        public void setList(ArrayList<DutyDateBean> mList) {
            // Keeps the given list by reference and redraws every column.
            this.mList = mList;
            notifyDataSetChanged();
        }
    }
    /**
     * 值班列表项的点击回调
     */
    public interface OnDutyItemClickListener {
        /**
         * 点击项目
         */
        void onItemClick(View view, int position, int type);
    }
    /**
     * One row of a slot list. Only timeLayout has this holder as its click listener, so only duty
     * slot rows report clicks; header and placeholder rows do not.
     */
    private static class DutyTimeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private OnDutyItemClickListener itemListener;
        public MyTextView timeText;
        public MyTextView docText;
        public MyTextView deptText;
        public TextView weekText;
        public TextView dateText;
        public LinearLayout timeLayout;
        public LinearLayout weekLayout;
        public LinearLayout noInfoLayout;
//对这个item进行初始化
        public DutyTimeViewHolder(View itemView, OnDutyItemClickListener itemListener) {
            super(itemView);
            this.itemListener = itemListener;

            timeText =  itemView.findViewById(R.id.list_item_time);
            docText = itemView.findViewById(R.id.list_item_doc);
            deptText = itemView.findViewById(R.id.list_item_dept);
            weekText = itemView.findViewById(R.id.list_item_week);
            dateText = itemView.findViewById(R.id.list_item_date);
            timeLayout = itemView.findViewById(R.id.layout_time);
            weekLayout = itemView.findViewById(R.id.layout_week);
            noInfoLayout = itemView.findViewById(R.id.layout_no_info);
            timeLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemListener != null && getLayoutPosition() >= 0) {
                itemListener.onItemClick(v, getLayoutPosition(), 3);
            }
        }
    }
    /**
     * Inner vertical adapter for one date's slots; each row shows one of three layouts, chosen by
     * the bean's type.
     */
    class DutyTimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;
        private ArrayList<DutyTimeBean> mList;
        private OnDutyItemClickListener itemListener;

        public DutyTimeAdapter(Context context, ArrayList<DutyTimeBean> mList) {
            this.context = context;
            this.mList = mList;
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            if (viewHolder instanceof DutyTimeViewHolder) {
                bindDutyTime((DutyTimeViewHolder) viewHolder, mList.get(position));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View v = LayoutInflater.from(context).inflate(R.layout.list_item_duty_time, viewGroup, false);
            // Each holder keeps the listener that was set when it was created; a later
            // setItemListener call does not reach holders that already exist.
            return new DutyTimeViewHolder(v, itemListener);
        }

        public void setList(ArrayList<DutyTimeBean> mList) {
            this.mList = mList;
            this.notifyDataSetChanged();
        }

        private void setItemListener(OnDutyItemClickListener itemListener) {
            this.itemListener = itemListener;
        }

        private void bindDutyTime(DutyTimeViewHolder holder, DutyTimeBean bean) {
            if (bean == null) return;
            // Type is a string. "1" is a day header with week and day, "2" is a duty slot, and "3"
            // is the no-info placeholder. Any other value matches no case and leaves the
            // visibilities from the row's last bind. A null type throws NullPointerException in
            // the switch.
            switch (bean.getType()) {
                case "1":
                    holder.weekLayout.setVisibility(View.VISIBLE);
                    holder.timeLayout.setVisibility(View.GONE);
                    holder.noInfoLayout.setVisibility(View.GONE);
                    holder.weekText.setText(bean.getWeek());
                    holder.dateText.setText(bean.getDay());
                    break;
                case "2":
                    holder.weekLayout.setVisibility(View.GONE);
                    holder.timeLayout.setVisibility(View.VISIBLE);
                    holder.noInfoLayout.setVisibility(View.GONE);
                    holder.timeText.setText(bean.getDuty());
                    holder.docText.setText(bean.getDoctorName());
                    holder.deptText.setText(bean.getDepartmentName());
                    //添加点击变色
                    if(bean.isSelected() == true) {
                        holder.timeLayout.setBackgroundColor(getResources().getColor(R.color.color_time_bg));
                    }
                    else {
                        holder.timeLayout.setBackgroundColor(getResources()
                                .getColor(R.color.main_bg_color));
                    }
                    // The flag is cleared right after drawing, so the highlight lasts only until
                    // the row is bound again, for example after a scroll or a refresh.
                    bean.setSelected(false);//状态初始化
                    break;
                case "3":
                    holder.weekLayout.setVisibility(View.GONE);
                    holder.timeLayout.setVisibility(View.GONE);
                    holder.noInfoLayout.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }
    /**
     * Does nothing; all listeners are set in initHead and initView.
     */
    private void setListener() {
    }
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.work_duty_time_select) {
            // The stored range is parsed back into Calendars so that the picker opens on the
            // current start and end. Calendar.MONTH is zero-based and is passed on unchanged.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date startFormateDate = null;
            try {
                startFormateDate = sdf.parse(startDate);

            final Calendar startCal = Calendar.getInstance();
            startCal.setTime(startFormateDate);

            Date endFormateDate = sdf.parse(endDate);
            final Calendar endCal = Calendar.getInstance();
            endCal.setTime(endFormateDate);

            DatePickerDialog datePickerDialog = new

                    DatePickerDialog(this, 0,new DocOnDutyDateSelectListener(this), startCal.get(Calendar.YEAR), startCal.get(Calendar.MONTH), startCal.get(Calendar.DAY_OF_MONTH),endCal.get(Calendar.YEAR),endCal.get(Calendar.MONTH),endCal.get(Calendar.DAY_OF_MONTH),true);
            datePickerDialog.show();
        } catch (
        ParseException e) {
            // If a range string does not parse, only the stack trace is printed and no picker
            // opens.
            e.printStackTrace();
        }

    }else if (viewId == R.id.on_duty_update) {
        Intent intent = new Intent();
        // selectType "2" is sent as a String. docName is the CharSequence currently shown in
        // onDutyNameText, and the other slot fields are sent as stored.
        intent.putExtra("selectType", "2");//跳转到修改页面
        intent.putExtra("id", dutyId);
        intent.putExtra("doctorId", doctorId);
        intent.putExtra("docName", onDutyNameText.getText());
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        intent.setClass(this, AddDocOnDutyActivity.class);
        // Request code 3 makes onActivityResult fetch the list again on return.
        startActivityForResult(intent, 3);
    }
    else if(viewId == R.id.on_duty_delete){
        // Delete only asks for confirmation here; the submit listener is given this activity.
        showConfirmDialog("确定删除该医生的该值班时段？",new DocOnDutySubmitClickListener(this));
    }
    }
}
