/*
 * Patient management screen with three tabs: queryType "1" and "2" load paged patient lists
 * through PatientPresenter, while "3" loads disease groups into a swipeable list. The presenter
 * calls back into showPatientList, showPatientGroupDiseases, showEmpty and the dialog methods, and
 * each list callback switches which refresh container is visible. Package-private fields
 * (presenter, patients, groups, groupRecycler, queryType, pageIndex and the selected ids) are the
 * state shared with the separate listener classes, which read and change them directly. onCreate
 * must build the views and the presenter before listeners are attached and the first page is
 * requested.
 */
package com.company.linquan.app.moduleWork.ui.moduleDeptStation;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.company.linquan.app.R;
import com.company.linquan.app.base.BaseActivity;
import com.company.linquan.app.bean.PatientBean;
import com.company.linquan.app.bean.PatientGroupDiseaseBean;
import com.company.linquan.app.callback.PatientGroupView;
import com.company.linquan.app.callback.presenter.PatientPresenter;
import com.company.linquan.app.util.DialogUtils;
import com.company.linquan.app.util.ExitApp;
import com.company.linquan.app.util.ToastUtil;
import com.company.linquan.app.util.recycler.SlideRecyclerViewDisease;
import com.company.linquan.app.util.recycler.adapter.GroupDiseaseAdapter;
import com.company.linquan.app.view.MyTextView;
import com.company.linquan.app.view.RoundImageView;
import com.hb.dialog.myDialog.MyAlertInputDialog;

import java.util.ArrayList;

public class PatientManageActivity extends BaseActivity implements PatientGroupView, View.OnClickListener {


    /**
     * Created lazily by showDialog and reused; it stays null until showDialog first runs, which
     * dismissDialog checks.
     */
    private Dialog loadingDialog;
    /**
     * Built in initView; the listener classes call the presenter through this field, so it must
     * exist before setListener and getData run.
     */
    PatientPresenter presenter;
    /**
     * Rows of the patient list: page 1 replaces this reference with the presenter's list, later
     * pages are appended, and click handlers index into it by row position.
     */
    ArrayList<PatientBean> patients;
    private RecyclerView patientRecycler;
    private PatientAdapter patientAdapter;
    private LinearLayout inquiryLayout;
    private LinearLayout inquiryClickLayout;
    private LinearLayout returnVisitLayout;
    private LinearLayout returnVisitClickLayout;
    private LinearLayout groupingLayout;
    private LinearLayout groupingClickLayout;
    private SwipeRefreshLayout patientRefresh;
    private SwipeRefreshLayout groupRefresh;
    /**
     * Current disease groups. Each showPatientGroupDiseases call replaces this list, and the group
     * click handlers index into it by position, so it must be the same list the adapter shows.
     */
    ArrayList<PatientGroupDiseaseBean> groups;
    SlideRecyclerViewDisease groupRecycler;
    GroupDiseaseAdapter groupAdapter;
    /**
     * Set by the group click handlers just before SearchDiseaseActivity starts, and read back in
     * onActivityResult for request codes 2 and 3.
     */
    String selectedGroupId;
    /**
     * Set only for type "2" groups (request code 3), where it is passed to saveGroupDisease;
     * request code 2 sends an empty id instead.
     */
    String selectedDiseaseId;
    private ImageView createGroupButton;

    /**
     * Display width in pixels, scaled in bindPatient to size avatars.
     */
    int screenWidth;

    private String searchKeyword = "";

    /**
     * Active tab: "1" inquiry, "2" return visit, "3" grouping; sent as the query type for patient
     * pages.
     */
    String queryType = "1";
    /**
     * 1-based page of the patient list. showPatientList replaces the list on page 1 and appends
     * above 1; tab clicks and pull-to-refresh reset this field, and PatientScrollListener
     * increments it.
     */
    int pageIndex = 1;


    /**
     * Initial load: page 1 of queryType "1", matching the inquiry tab that initView shows as
     * selected.
     */
    private void getData() {
        presenter.getPatientList(queryType, "" + pageIndex);
    }

    private void initHead() {
        RelativeLayout headLayout = (RelativeLayout) findViewById(R.id.head_layout);
        ImageView imageView = headLayout.findViewById(R.id.head_top_image);
        MyTextView textView = headLayout.findViewById(R.id.head_top_title);
        textView.setText("患者管理");


        // The back image ends this screen through PatientManageFinishListener.
        imageView.setOnClickListener(new PatientManageFinishListener(this));
    }

    private void initView() {

        // getContext returns this activity, so both reads below yield the same width.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;

        // The presenter gets this activity as its PatientGroupView and reports back through the
        // show and dismiss methods below.
        presenter = new PatientPresenter(this);
        // Each tab has a plain layout and a highlighted "_click" layout, and one of each pair is
        // visible. The inquiry tab starts highlighted to match queryType "1".
        inquiryLayout = (LinearLayout) findViewById(R.id.inquiry);
        inquiryLayout.setVisibility(View.GONE);
        inquiryClickLayout = (LinearLayout) findViewById(R.id.inquiry_click);
        inquiryClickLayout.setVisibility(View.VISIBLE);
        returnVisitLayout = (LinearLayout) findViewById(R.id.return_visit);
        returnVisitLayout.setVisibility(View.VISIBLE);
        returnVisitClickLayout = (LinearLayout) findViewById(R.id.return_visit_click);
        returnVisitClickLayout.setVisibility(View.GONE);
        groupingLayout = (LinearLayout) findViewById(R.id.grouping);
        groupingLayout.setVisibility(View.VISIBLE);
        groupingClickLayout = (LinearLayout) findViewById(R.id.grouping_click);
        groupingClickLayout.setVisibility(View.GONE);


        // Only the plain layouts get this click listener here, so tapping the tab that is already
        // highlighted triggers nothing in onClick.
        inquiryLayout.setOnClickListener(this);
        returnVisitLayout.setOnClickListener(this);
        groupingLayout.setOnClickListener(this);

        // Patient and group lists sit in separate refresh containers and only one is visible at a
        // time; the patient one starts visible.
        patientRefresh = (SwipeRefreshLayout) findViewById(R.id.patient_refresh);
        patientRefresh.setColorSchemeColors(ContextCompat.getColor(this, R.color.base_red_color));

        groupRefresh = (SwipeRefreshLayout) findViewById(R.id.group_refresh);
        groupRefresh.setColorSchemeColors(ContextCompat.getColor(this, R.color.base_red_color));
        patientRefresh.setVisibility(View.VISIBLE);
        groupRefresh.setVisibility(View.GONE);

        patientRecycler = (RecyclerView) findViewById(R.id.patient_recycler);
        patientRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter starts with this empty list; showPatientList later swaps in the presenter's
        // list through setList.
        patients = new ArrayList<>();
        patientAdapter = new PatientAdapter(getContext(), patients);
        patientRecycler.setAdapter(patientAdapter);
        patientRecycler.setItemAnimator(new DefaultItemAnimator());



        groupRecycler = (SlideRecyclerViewDisease) findViewById(R.id.group_recycler);
        groupRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_inset));

        groupRecycler.addItemDecoration(divider);
        // Groups start empty and arrive through showPatientGroupDiseases.
        groups = new ArrayList<>();
        groupAdapter = new GroupDiseaseAdapter(this, groups);
        groupRecycler.setAdapter(groupAdapter);

        createGroupButton = (ImageView) findViewById(R.id.create_group);
        createGroupButton.setOnClickListener(this);
        // The create-group button appears only on the grouping tab.
        createGroupButton.setVisibility(View.GONE);


    }


    /**
     * Each listener takes this activity and works on its package-private fields, so this must run
     * after initView has created the views, adapters and presenter.
     */
    private void setListener() {
        patientRefresh.setOnRefreshListener(new InquiryRefreshListener(this));
        groupRefresh.setOnRefreshListener(new GroupRefreshListener(this));

        patientAdapter.setOnItemClickListener(new PatientItemClickListener(this));
        // Scrolling near the end of the patient list loads the next page.
        patientRecycler.addOnScrollListener(new PatientScrollListener(this));

        groupAdapter.setOnItemClickListener(new GroupDiseaseClickListener(this));

        // Besides whole-row clicks, the group adapter reports group-item clicks and deletes to
        // separate handlers.
        groupAdapter.setGroupItemClickListener(new GroupItemClickHandler(this));

        groupAdapter.setOnItemDeleteListener(new PatientManageItemDeleteListener(this));

    }


    /**
     * Called by the presenter with one page of patients. Example: page 1 brings 10 rows, which
     * replace the list; page 2 brings 10 more, which are appended for 20; an empty later page
     * leaves the list as it was.
     */
    @Override
    public void showPatientList(ArrayList<PatientBean> patientBeans) {
        patientRefresh.setVisibility(View.VISIBLE);
        groupRefresh.setVisibility(View.GONE);

        if (pageIndex == 1) {
            // Only page 1 stops the refresh spinner, which fits with pull-to-refresh always
            // requesting page 1.
            patientRefresh.setRefreshing(false);
            patients = patientBeans;
            patientAdapter.setList(patients);

        }
        if (pageIndex > 1) {

            for (PatientBean patientBean : patientBeans) {
                patients.add(patientBean);
            }
            // setList with the same list still calls notifyDataSetChanged, so the appended rows
            // are drawn.
            patientAdapter.setList(patients);
        }

    }

    @Override
    public void dismissDialog() {
        // loadingDialog is null until showDialog has run once.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Handles SearchDiseaseActivity results from the group flows. Any result other than RESULT_OK
     * is ignored, so data is read only on success.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 just reloads the groups.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            presenter.getPatientGroupDiseases();

        }
        // Request code 2 comes from a type "3" group row: the picked icdName is saved into
        // selectedGroupId with an empty disease id.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            groupRecycler.closeMenu();
            presenter.saveGroupDisease("", selectedGroupId, data.getStringExtra("icdName"));

        }

        // Request code 3 comes from a type "2" row: the save carries selectedDiseaseId together
        // with the group id and the new icdName.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            presenter.saveGroupDisease(selectedDiseaseId, selectedGroupId, data.getStringExtra("icdName"));

        }


        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onClick(View v) {


        // Each tab click sets queryType and resets pageIndex to 1 so the next result replaces the
        // list. It also highlights its own layout pair and shows the plain layouts of the other
        // two.
        switch (v.getId()) {
            case R.id.inquiry:
                queryType = "1";
                pageIndex = 1;
                inquiryLayout.setVisibility(View.GONE);
                inquiryClickLayout.setVisibility(View.VISIBLE);
                returnVisitLayout.setVisibility(View.VISIBLE);
                returnVisitClickLayout.setVisibility(View.GONE);
                groupingLayout.setVisibility(View.VISIBLE);
                groupingClickLayout.setVisibility(View.GONE);

                createGroupButton.setVisibility(View.GONE);

                presenter.getPatientList(queryType, "" + pageIndex);

                break;
            case R.id.return_visit:
                queryType = "2";
                pageIndex = 1;

                inquiryLayout.setVisibility(View.VISIBLE);
                inquiryClickLayout.setVisibility(View.GONE);
                returnVisitLayout.setVisibility(View.GONE);
                returnVisitClickLayout.setVisibility(View.VISIBLE);
                groupingLayout.setVisibility(View.VISIBLE);
                groupingClickLayout.setVisibility(View.GONE);

                createGroupButton.setVisibility(View.GONE);
                presenter.getPatientList(queryType, "" + pageIndex);
                break;
            // The grouping tab loads groups instead of patients; showPatientGroupDiseases then
            // swaps the visible container.
            case R.id.grouping:
                queryType = "3";
                pageIndex = 1;

                inquiryLayout.setVisibility(View.VISIBLE);
                inquiryClickLayout.setVisibility(View.GONE);
                returnVisitLayout.setVisibility(View.VISIBLE);
                returnVisitClickLayout.setVisibility(View.GONE);
                groupingLayout.setVisibility(View.GONE);
                groupingClickLayout.setVisibility(View.VISIBLE);
                createGroupButton.setVisibility(View.VISIBLE);
                presenter.getPatientGroupDiseases();

                break;
            // Opens an empty name dialog; PatientManageDialogListener and
            // PatientManageDialogDismissListener receive this activity and the dialog to handle
            // confirm and cancel.
            case R.id.create_group:
                final MyAlertInputDialog myDialog = new MyAlertInputDialog(this);
                myDialog.builder();
                myDialog.setTitle("请输入分组名称");
                myDialog.setEditText("");
                myDialog.setPositiveButton("确认", new PatientManageDialogListener(this, myDialog));
                myDialog.setNegativeButton("取消", new PatientManageDialogDismissListener(this, myDialog));
                myDialog.show();
                break;
        }
    }

    /**
     * initView creates the presenter and adapters that setListener and getData use, and the layout
     * must be set before any of them looks up views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExitApp.getInstance().addActivity(this);
        setContentView(R.layout.activity_patient_manage);
        initHead();
        initView();
        setListener();
        getData();
    }


    @Override
    public void showDialog() {
        // One loading dialog is built on first use and shown again on later calls.
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.createLoadingDialog(this);
        }
        loadingDialog.show();

    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(this, msg, Toast.LENGTH_SHORT);
    }

    /**
     * On an empty result this activity requests the disease groups, which switches the screen to
     * the group list when showPatientGroupDiseases runs.
     */
    @Override
    public void showEmpty() {
        presenter.getPatientGroupDiseases();

    }

    /**
     * Replaces groups and hands the same list to the adapter, so the position lookups in the click
     * handlers match the rows shown.
     */
    @Override
    public void showPatientGroupDiseases(ArrayList<PatientGroupDiseaseBean> groups) {
        patientRefresh.setVisibility(View.GONE);
        groupRefresh.setVisibility(View.VISIBLE);
        groupRefresh.setRefreshing(false);
        this.groups = groups;

        groupAdapter.setList(this.groups);
    }

    @Override
    public Context getContext() {
        return this;
    }


    /**
     * Static holder for one patient row. It takes the click listener at construction, and a row
     * click reports getLayoutPosition with type code 3.
     */
    private static class PatientViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        private OnItemClickListener clickListener;
        public RoundImageView photo;
        private MyTextView doctorText;
        private MyTextView replyText;
        private MyTextView nameText;
        private MyTextView ageText;
        private ImageView sexIcon;
        private MyTextView lastSeekTimeText;
        private MyTextView phoneText;


        /**
         * 初始化Holder
         */
        public PatientViewHolder(View view, OnItemClickListener onItemClickListener) {
            super(view);
            clickListener = onItemClickListener;
            view.setOnClickListener(this);

            photo = (RoundImageView) view.findViewById(R.id.list_item_photo);
            doctorText = (MyTextView) view.findViewById(R.id.list_item_doc);
            replyText = (MyTextView) view.findViewById(R.id.list_item_is_reply);
            nameText = (MyTextView) view.findViewById(R.id.list_item_name);
            ageText = (MyTextView) view.findViewById(R.id.list_item_age);
            sexIcon = (ImageView) view.findViewById(R.id.list_item_sex);
            phoneText = (MyTextView) view.findViewById(R.id.list_item_phone);

            lastSeekTimeText = (MyTextView) view.findViewById(R.id.list_item_last_seek_time);


        }

        @Override
        public void onClick(View v) {
            // Guards holders that were created while no listener was set.
            if (clickListener != null) {
                clickListener.onItemClick(v, getLayoutPosition(), 3);
            }
        }
    }


    /**
     * Inner rather than static because bindPatient reads the activity's screenWidth and resources.
     */
    private class PatientAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;
        private ArrayList<PatientBean> patients;
        private OnItemClickListener itemClickListener;

        public PatientAdapter(Context context, ArrayList<PatientBean> patients) {
            this.context = context;
            this.patients = patients;
        }

        @Override
        public int getItemCount() {
            return patients.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof PatientViewHolder) {
                PatientViewHolder viewHolder = (PatientViewHolder) holder;
                //向item中绑定数据
                bindPatient(viewHolder, patients.get(position));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_patient_manage, parent, false);
            // The holder gets the listener the adapter holds at this moment; a listener set later
            // does not reach holders that already exist.
            return new PatientViewHolder(view, itemClickListener);
        }


        /**
         * Takes the list by reference and rebinds every row; showPatientList relies on this after
         * appending in place.
         */
        public void setList(ArrayList<PatientBean> patients) {
            this.patients = patients;
            notifyDataSetChanged();

        }


        private void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.itemClickListener = onItemClickListener;
        }


        private void bindPatient(PatientViewHolder patientViewHolder, PatientBean patient) {
            // A null entry binds nothing.
            if (patient == null) {
                return;
            }
            // The avatar side scales 118 px from a 720 px-wide layout. For example, a 1080 px
            // screen gives 1080 * 118 / 720 = 177 px, using integer division.
            int avatarSize = screenWidth * 118 / 720;

            // Glide resizes the head image to that square and center-crops it into the round image
            // view.
            Glide.with(context).load(patient.getPatientHeadUrl()).apply(new RequestOptions().override(avatarSize, avatarSize).centerCrop()).into(patientViewHolder.photo);
            patientViewHolder.nameText.setText(patient.getVisitName());
            patientViewHolder.ageText.setText(patient.getVisitAge() + "岁");

            patientViewHolder.phoneText.setText(patient.getVisitMobile());
            // Each branch sets visibility explicitly, because holders are recycled and would
            // otherwise keep the previous row's icon. A sex text other than the two checked hides
            // the icon.
            if (patient.getVisitSexStr().equals("男")) {
                patientViewHolder.sexIcon.setVisibility(View.VISIBLE);
                patientViewHolder.sexIcon.setImageDrawable(getResources().getDrawable(R.drawable.male));

            } else if (patient.getVisitSexStr().equals("女")) {
                patientViewHolder.sexIcon.setVisibility(View.VISIBLE);
                patientViewHolder.sexIcon.setImageDrawable(getResources().getDrawable(R.drawable.female));
            } else {
                patientViewHolder.sexIcon.setVisibility(View.GONE);
            }
            patientViewHolder.lastSeekTimeText.setText(patient.getCreateTime());
            // Doctor name and title are joined with "|".
            patientViewHolder.doctorText.setText(patient.getDoctorName() + "|" + patient.getDocTitle());
            patientViewHolder.replyText.setText(patient.getIsReply());


        }
    }

    /**
     * Row click callback from PatientViewHolder: position is the row's layout position, and the
     * holder passes 3 as type.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, int type);
    }
}
