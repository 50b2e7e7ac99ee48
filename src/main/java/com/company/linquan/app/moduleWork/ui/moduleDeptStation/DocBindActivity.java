/*
 * Shows a paged, searchable list of doctors for a department workstation, with two tabs (bindType
 * "1" and "2"), department and title filters, and a multi-select mode that gathers doctor ids for
 * a batch bind confirmed through a dialog. onCreate must run initHead, initView, setListener and
 * getData in that order, because setListener needs the adapter and search bar built in initView,
 * and getData needs the presenter. getData sends the shared state (bindType, keyword, deptId,
 * titleId, page) to DeptPresenter. The DeptView callbacks showDoctors, showDeptPicker,
 * showSelectDataPicker and reload receive the results. The row adapter, the view holder and the
 * DocBind* listener objects all read or change this same activity state.
 */
package com.company.linquan.app.moduleWork.ui.moduleDeptStation;

import android.app.Dialog;
import android.content.Context;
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

import androidx.core.content.ContextCompat;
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
import com.company.linquan.app.callback.presenter.DeptPresenter;
import com.company.linquan.app.callback.DeptView;
import com.company.linquan.app.util.ExitApp;
import com.company.linquan.app.util.ToastUtil;
import com.company.linquan.app.view.MyTextView;
import com.company.linquan.app.view.RoundImageView;
import com.company.linquan.app.view.SearchBar;

import java.util.ArrayList;
import java.util.List;

public class DocBindActivity extends BaseActivity implements DeptView, View.OnClickListener {

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Holds the same ArrayList object as doctors, so changes made to that list through the
     * activity show up once setList calls notifyDataSetChanged.
     */
    DocBindAdapter adapter;
    Dialog confirmDialog;
    private View confirmDialogView;
    /**
     * Read in bindItem to size row photos relative to a 720-pixel-wide design.
     */
    int screenWidth;
    private LinearLayout selectAllLayout;
    private LinearLayout bindAllLayout;
    private ImageView selectImage;

    DeptPresenter presenter;

    /**
     * When true, rows show a check image instead of the bind and unbind buttons.
     */
    boolean selectMode;

    /**
     * Changed only by the select_all branch of onClick, which flips it on each tap.
     */
    private boolean allSelected;

    private LinearLayout bindLayout;
    private LinearLayout bindClickLayout;
    private LinearLayout unbindLayout;
    private LinearLayout unbindClickLayout;

    private LinearLayout selectTypeLayout;

    private LinearLayout deptSelectLayout;
    private LinearLayout titleSelectLayout;

    TextView deptName;
    TextView titleName;

    private LinearLayout bindMoreLayout;
    private LinearLayout bindMoreCancelLayout;
    private LinearLayout selectBindLayout;

    /**
     * Rebuilt as a new list rather than cleared: when page 1 loads, when the first tab opens, on
     * cancel, and on each select_all tap.
     */
    ArrayList<String> selectedIds = new ArrayList<>();

    /**
     * Page number starting at 1, sent with every query; showDoctors replaces the rows on page 1
     * and appends them on any page above 1.
     */
    int page = 1;
    SearchBar searchBar;
    String keyword = "";
    ArrayList<DoctorBean> doctors;

    /**
     * Either "1" or "2"; it is sent with every query and decides whether rows show the bind or the
     * unbind button.
     */
    private String bindType = "1";
    /**
     * Filter ids that start empty and are sent along with every query.
     */
    String deptId = "";
    String titleId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity with the shared ExitApp instance.
        ExitApp.getInstance().addActivity(this);
        setContentView(R.layout.activity_doc_bind);
        initHead();
        initView();
        setListener();
        getData();

    }


    /**
     * 获取网络数据的方法
     **/
    final void getData() {
        // The query carries the current filter and page state, so callers set page and the filters
        // before calling this.
        presenter.queryDeptDoctors(bindType, keyword, deptId, titleId, page);
    }


    private void initHead() {
        //1.获取标题栏布局
        RelativeLayout headLayout = findViewById(R.id.head_layout);
        //2.设置标题的内容
        MyTextView titleText = headLayout.findViewById(R.id.head_top_title);
        titleText.setText("医生绑定");
        //3.返回按钮的点击事件，finish当前页
        ImageView headBack = headLayout.findViewById(R.id.head_top_image);
        // The listener is given this activity so that it can finish it.
        headBack.setOnClickListener(new DocBindFinishListener(this));
    }

    private void initView() {

        // The dialog and its inflated view are built once here and reused by every
        // showConfirmDialog call.
        confirmDialog = new Dialog(this, R.style.custom_dialog);
        confirmDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_show_confirm, null);


        screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        searchBar = findViewById(R.id.select_search);
        searchBar.setLayoutStyle(R.drawable.shape_search_bar_style);

        bindLayout = findViewById(R.id.bind);
        // This starting visibility matches bindType "1" and is the same state the bind branch of
        // onClick sets.
        bindLayout.setVisibility(View.GONE);
        bindClickLayout = findViewById(R.id.bind_click);
        bindClickLayout.setVisibility(View.VISIBLE);
        unbindLayout = findViewById(R.id.unbind);
        unbindLayout.setVisibility(View.VISIBLE);
        unbindClickLayout = findViewById(R.id.unbind_click);
        unbindClickLayout.setVisibility(View.GONE);

        bindLayout.setOnClickListener(this);
        unbindLayout.setOnClickListener(this);

        selectTypeLayout = findViewById(R.id.layout_select);
        // The filter row is shown only while bindType is "2".
        selectTypeLayout.setVisibility(View.GONE);

        deptSelectLayout = findViewById(R.id.dept_select);
        titleSelectLayout = findViewById(R.id.title_select);
        deptSelectLayout.setOnClickListener(this);
        titleSelectLayout.setOnClickListener(this);
        deptName = findViewById(R.id.dept_name);
        titleName = findViewById(R.id.title_name);

        bindMoreLayout = findViewById(R.id.bind_more);
        bindMoreCancelLayout = findViewById(R.id.bind_more_cancel);
        bindMoreLayout.setVisibility(View.VISIBLE);
        bindMoreCancelLayout.setVisibility(View.GONE);

        bindMoreLayout.setOnClickListener(this);
        bindMoreCancelLayout.setOnClickListener(this);


        selectBindLayout = findViewById(R.id.select_bind_layout);
        selectBindLayout.setVisibility(View.GONE);

        selectAllLayout = findViewById(R.id.select_all);
        bindAllLayout = findViewById(R.id.bind_all);
        selectAllLayout.setOnClickListener(this);
        bindAllLayout.setOnClickListener(this);

        selectImage = findViewById(R.id.select);

        // The presenter must exist before getData runs at the end of onCreate.
        presenter = new DeptPresenter(this);

        refreshLayout = findViewById(R.id.select_refresh);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.base_red_color));
        recyclerView = findViewById(R.id.select_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // This empty list is handed to the adapter, so it is the adapter's list until page 1
        // arrives.
        doctors = new ArrayList<>();

        adapter = new DocBindAdapter(getContext(), doctors);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

    }

    private void setListener() {

        // Each listener receives this activity so that it can work with the shared state and call
        // back into it.
        searchBar.setOnEditTextDataChanged(new DocBindSearchListener(this));

        refreshLayout.setOnRefreshListener(new DocBindRefreshListener(this));


        // This must run before the first rows are laid out, because each view holder copies the
        // listener when it is created.
        adapter.setOnItemClickListener(new DocBindItemClickListener(this));


        recyclerView.addOnScrollListener(new DocBindScrollListener(this));


    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show(this, msg, Toast.LENGTH_SHORT);

    }

    @Override
    public Context getContext() {
        return DocBindActivity.this;
    }

    /**
     * Each call rebinds the title and the positive-button listener on the one reused view, so only
     * the most recent listener is active.
     */
    final void showConfirmDialog(String title, View.OnClickListener listener) {
        ((TextView) confirmDialogView.findViewById(R.id.title)).setText(title);
        ((TextView) confirmDialogView.findViewById(R.id.positiveButton)).setOnClickListener(listener);
        ((TextView) confirmDialogView.findViewById(R.id.negativeButton)).setOnClickListener(new DocBindDismissClickListener(this));

        confirmDialog.setContentView(confirmDialogView);

        confirmDialog.setCanceledOnTouchOutside(false);
        // Back can dismiss the dialog, but a touch outside cannot.
        confirmDialog.setCancelable(true);

        confirmDialog.getWindow().setGravity(Gravity.CENTER);//设置居中显示
        WindowManager.LayoutParams params = confirmDialog.getWindow().getAttributes();  //获取dialog布局的参数
        //得到当前显示设备的宽度，单位是像素
        double width = getResources().getDisplayMetrics().widthPixels;
        // Width is 85 percent of the screen; on a 1080-pixel-wide screen that is (int)(1080 ×
        // 0.85) = 918 pixels.
        params.width = (int) (width * 0.85);
        confirmDialog.getWindow().setAttributes(params);
        confirmDialog.show();//显示dialog
        // The window animation is set after show, on the dialog's window.
        confirmDialog.getWindow().setWindowAnimations(R.style.anim_dialog);
    }

    @Override
    public void showSelectDataPicker(final ArrayList<SelectDataBean> dataList) {

        // Picker labels come from getIdVal in list order, so picker index i stands for
        // dataList.get(i), and the listener is given dataList for that reason.
        List<String> dataIdList = new ArrayList<String>();
        for (int i = 0; i < dataList.size(); i++) {
            dataIdList.add(dataList.get(i).getIdVal());
        }

        OptionsPickerView<String> pvOptions = new OptionsPickerBuilder(this, new DocBindSelectPickerListener(this, dataList)).build();

        pvOptions.setPicker(dataIdList);
        pvOptions.show();

    }

    @Override
    public void showDeptPicker(final ArrayList<DoctorBean> deptList) {

        // Labels come from getMyname in list order, so picker index i stands for deptList.get(i).
        List<String> deptNameList = new ArrayList<String>();
        for (int i = 0; i < deptList.size(); i++) {
            deptNameList.add(deptList.get(i).getMyname());
        }

        OptionsPickerView<String> pvOptions = new OptionsPickerBuilder(this, new DocBindDeptPickerListener(this, deptList)).build();

        pvOptions.setPicker(deptNameList);
        pvOptions.show();
    }

    @Override
    public void reload() {
        // Restarts from the first page with the current filters, so showDoctors replaces the rows
        // instead of appending them.
        page = 1;
        getData();
    }

    @Override
    public void showDoctors(ArrayList<DoctorBean> doctors) {

        // Page 1 replaces the list, empties the selection (the new rows come unselected) and stops
        // the refresh spinner; a later page only appends. The passed list itself becomes
        // this.doctors and is shared with the adapter, so later appends and select-all changes work
        // on that same object.
        if (page == 1) {
            refreshLayout.setRefreshing(false);
            selectedIds = new ArrayList<>();
            this.doctors = doctors;
            adapter.setList(this.doctors);
        }

        // Appends into the list object that page 1 put in place, which the adapter already shares;
        // a page below 1 matches neither branch and changes nothing.
        if (page > 1) {
            for (DoctorBean doctorBean : doctors) {
                this.doctors.add(doctorBean);
            }
            adapter.setList(this.doctors);
        }

    }

    /**
     * ***************************************************
     * RecyclerView的点击事件的设置
     * ****************************************************
     **/

    public interface OnItemClickListener {
        /**
         * position is the holder's layout position, and view is whichever was tapped: the row or
         * one of its two buttons.
         */
        void onItemClick(View view, int position);
    }

    /**
     * Sends taps on the whole row and on both buttons to the same OnItemClickListener, which tells
     * them apart by the view it receives.
     */
    private static class DocBindViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {

        public RoundImageView photo;
        public MyTextView nameText;
        public ImageView sexImage;
        public MyTextView titleText;
        public MyTextView departText;
        public MyTextView phoneText;
        public MyTextView bindButton;
        public MyTextView unbindButton;
        public ImageView selectImage;


        /**
         * Stays null if the adapter had no listener when this holder was created; taps are then
         * ignored.
         */
        private OnItemClickListener clickListener;

        public DocBindViewHolder(View itemView, OnItemClickListener itemClickListener) {
            super(itemView);
            this.clickListener = itemClickListener;
            itemView.setOnClickListener(this);

            photo = (RoundImageView) itemView.findViewById(R.id.list_item_photo);
            photo.setDrawCircle();
            nameText = (MyTextView) itemView.findViewById(R.id.list_item_name);
            sexImage = (ImageView) itemView.findViewById(R.id.list_item_sex);
            titleText = (MyTextView) itemView.findViewById(R.id.list_item_title);
            departText = (MyTextView) itemView.findViewById(R.id.list_item_depart);
            phoneText = (MyTextView) itemView.findViewById(R.id.list_item_phone);

            bindButton = (MyTextView) itemView.findViewById(R.id.bind_btn);
            unbindButton = (MyTextView) itemView.findViewById(R.id.unbind_btn);
            bindButton.setOnClickListener(this);
            unbindButton.setOnClickListener(this);

            selectImage = (ImageView) itemView.findViewById(R.id.list_item_select);
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                // getLayoutPosition gives the position in the current layout, which indexes the
                // list being shown.
                clickListener.onItemClick(v, getLayoutPosition());
            }
        }
    }

    /**
     * **************************************************
     * RecyclerView的适配器
     * ***************************************************
     **/

    class DocBindAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context context;
        /**
         * After setList this is the same object as the activity's doctors, so getItemCount follows
         * appends made to it.
         */
        private ArrayList<DoctorBean> doctorList;
        // 声明自定义的监听器
        private DocBindActivity.OnItemClickListener itemClickListener;

        public DocBindAdapter(Context context, ArrayList<DoctorBean> doctors) {
            this.context = context;
            this.doctorList = doctors;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout
                    .list_item_select_doc_bind, parent, false);
            return new DocBindActivity.DocBindViewHolder(view, itemClickListener);
        }

        @Override
        public int getItemCount() {
            return this.doctorList.size();
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Only holders of this type are bound; the adapter creates no other kind.
            if (holder instanceof DocBindActivity.DocBindViewHolder) {
                bindItem((DocBindActivity.DocBindViewHolder) holder, doctorList.get(position));
            }
        }

        /**
         * notifyDataSetChanged rebinds every visible row, which is how select-all and mode changes
         * reach rows already on screen.
         */
        public void setList(ArrayList<DoctorBean> doctors) {
            this.doctorList = doctors;
            notifyDataSetChanged();
        }

        /**
         * Private, but the enclosing activity can call it because this is an inner class.
         */
        private void setOnItemClickListener(DocBindActivity.OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        private void bindItem(DocBindActivity.DocBindViewHolder holder, DoctorBean doctorBean) {

            // A null row returns early, so its views keep whatever a recycled holder last showed.
            if (doctorBean == null) {
                return;
            }

            // On a 1080-pixel-wide screen this gives 1080 × 118 / 720 = 177 pixels, and Glide
            // loads the photo at 177 by 177 with a center crop.
            int photoWidth = screenWidth * 118 / 720;

            Glide.with(context).load(doctorBean.getHeadurl()).apply(new RequestOptions().override
                    (photoWidth, photoWidth).centerCrop()).into(holder.photo);

            holder.nameText.setText(doctorBean.getDocName());
            holder.titleText.setText(doctorBean.getDocTitle());
            holder.departText.setText(doctorBean.getDeptName());

            holder.phoneText.setText(doctorBean.getMobile());

            // getSex must not be null here; any value other than the two matched strings hides the
            // sex icon.
            if (doctorBean.getSex().equals("男")) {
                holder.sexImage.setVisibility(View.VISIBLE);
                holder.sexImage.setImageDrawable(getResources().getDrawable(R.drawable.male));
            } else if (doctorBean.getSex().equals("女")) {
                holder.sexImage.setVisibility(View.VISIBLE);
                holder.sexImage.setImageDrawable(getResources().getDrawable(R.drawable.female));
            } else {
                holder.sexImage.setVisibility(View.GONE);
            }
            holder.selectImage.setVisibility(View.GONE);

            // In select mode both buttons are hidden and the check image follows isSelected, so
            // the display depends on the model flags, not on view state.
            if (selectMode) {
                holder.selectImage.setVisibility(View.VISIBLE);
                holder.bindButton.setVisibility(View.GONE);
                holder.unbindButton.setVisibility(View.GONE);
                if (doctorBean.isSelected()) {
                    holder.selectImage.setBackgroundResource(R.drawable.nim_img_selected);
                } else {
                    holder.selectImage.setBackgroundResource(R.drawable.nim_img_select);
                }
            } else {
                holder.selectImage.setVisibility(View.GONE);
                // Tab "1" rows offer only unbind, and any other bindType offers only bind.
                if (bindType.equals("1")) {
                    holder.bindButton.setVisibility(View.GONE);
                    holder.unbindButton.setVisibility(View.VISIBLE);
                } else {
                    holder.bindButton.setVisibility(View.VISIBLE);
                    holder.unbindButton.setVisibility(View.GONE);
                }
            }


        }


    }

    @Override
    public void onClick(View v) {
        // The two tabs, the filter pickers, select mode and the batch-bind button share this one
        // listener, told apart by view id.
        switch (v.getId()) {
            // Returning to tab "1" also leaves select mode and drops the selection before
            // reloading page 1.
            case R.id.bind:
                page = 1;
                bindType = "1";
                bindLayout.setVisibility(View.GONE);
                bindClickLayout.setVisibility(View.VISIBLE);
                unbindLayout.setVisibility(View.VISIBLE);
                unbindClickLayout.setVisibility(View.GONE);
                selectTypeLayout.setVisibility(View.GONE);
                selectedIds = new ArrayList<>();
                selectMode = false;

                bindMoreLayout.setVisibility(View.VISIBLE);
                bindMoreCancelLayout.setVisibility(View.GONE);
                selectBindLayout.setVisibility(View.GONE);
                getData();
                break;
            // Switching to tab "2" keeps selectMode and selectedIds as they are and reloads from
            // page 1.
            case R.id.unbind:
                page = 1;
                bindType = "2";
                bindLayout.setVisibility(View.VISIBLE);
                bindClickLayout.setVisibility(View.GONE);
                unbindLayout.setVisibility(View.GONE);
                unbindClickLayout.setVisibility(View.VISIBLE);
                selectTypeLayout.setVisibility(View.VISIBLE);
                getData();
                break;
            case R.id.dept_select:
                // Starts loading the department list for the filter picker.
                presenter.loadDeptList();
                break;
            case R.id.title_select:
                // Starts loading the title list for the filter picker.
                presenter.loadAcademicTitles();
                break;

            case R.id.bind_more:
                // This only switches the rows to checkbox display; the reload starts again from
                // page 1, so the rows are replaced and not appended.
                page = 1;
                selectMode = true;
                bindMoreLayout.setVisibility(View.GONE);
                bindMoreCancelLayout.setVisibility(View.VISIBLE);
                selectBindLayout.setVisibility(View.VISIBLE);
                getData();
                break;
            // Drops the selection and leaves select mode, then reloads page 1 so the rows show
            // their buttons again.
            case R.id.bind_more_cancel:
                page = 1;
                selectedIds = new ArrayList<>();
                selectMode = false;

                bindMoreLayout.setVisibility(View.VISIBLE);
                bindMoreCancelLayout.setVisibility(View.GONE);
                selectBindLayout.setVisibility(View.GONE);
                getData();
                break;
            // Acts only on rows loaded so far; with three rows loaded, selecting all yields three
            // ids, and a later appended page arrives without being added to selectedIds.
            case R.id.select_all:
                if (allSelected) {
                    allSelected = false;
                    selectImage.setBackgroundResource(R.drawable.nim_img_select);

                    selectedIds = new ArrayList<>();

                    for (DoctorBean doctorBean : doctors) {
                        doctorBean.setSelected(false);
                    }
                } else {
                    allSelected = true;
                    selectImage.setBackgroundResource(R.drawable.nim_img_selected);

                    selectedIds = new ArrayList<>();
                    for (DoctorBean doctorBean : doctors) {
                        doctorBean.setSelected(true);
                        selectedIds.add(doctorBean.getDoctorId());
                    }
                }
                // Passing the same list object still forces every row to rebind its check image.
                adapter.setList(doctors);
                break;
            case R.id.bind_all:
                // The batch bind runs only if the positive button of the confirm dialog is tapped.
                showConfirmDialog("所选医生个人账号确定批量绑定该科室工作站主账号？", new DocBindConfirmClickListener(this));
                break;
        }
    }
}
