/*
 * Shows one patient's details, which arrive as Intent extras, and below them a paged list of that
 * patient's records in one of three tabs: visits, prescriptions or inquiries. onCreate builds the
 * header, views and listeners, then getData fills the detail fields and asks
 * PatientRecordPresenter for the first page of visits. The presenter answers through the
 * PatientRecordView callbacks showVisitList, showRecipeList and showInquiryList, and each one
 * replaces or extends its list depending on pageIndex. The shared field recordType decides which
 * list PatientRecordAdapter counts and which row layout it inflates, so it has to be set before
 * the adapter is re-set on the RecyclerView.
 */
package com.company.linquan.app.moduleWork.ui.moduleDeptStation;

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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.company.linquan.app.R;
import com.company.linquan.app.base.BaseActivity;
import com.company.linquan.app.bean.InquiryRecordBean;
import com.company.linquan.app.bean.RecipeBean;
import com.company.linquan.app.bean.VisitRecordBean;
import com.company.linquan.app.callback.PatientRecordView;
import com.company.linquan.app.callback.presenter.PatientRecordPresenter;
import com.company.linquan.app.util.ExitApp;
import com.company.linquan.app.util.ToastUtil;
import com.company.linquan.app.view.MyTextView;
import com.company.linquan.app.view.RoundImageView;

import java.util.ArrayList;

/**
 * 值班患者信息界面
 */
public class OnDutyPatientInfoActivity extends BaseActivity implements PatientRecordView, View.OnClickListener {

    //--------------------------自定义控件--------------------------
    private RoundImageView patHeadView;
    private TextView patNameView, patPhoneView, patAgeView, patSexView, docNameView, docTitleView, docMobileView, askTimeView, isReplyView;
    private RecyclerView recyclerView;
    private LinearLayout recipeLayout, visitLayout, askLayout, recipeClickLayout, visitClickLayout, askClickLayout, noDataLayout;
    private SwipeRefreshLayout refreshLayout;

    //--------------------------变量--------------------------
    int recordType = 1;                                     //类型
    /**
     * Width in pixels that image sizes are scaled from, as a fraction of a 720-pixel reference
     * width.
     */
    int screenWidth;                                        //屏幕宽度
    /**
     * Decides how a result is applied: 1 makes the callback replace the list, and a larger value
     * makes it append to the list already shown. Each tab click sets it back to 1.
     */
    int pageIndex = 1;                                      //分页页码
    /**
     * Read from the "visitId" extra in getData and passed to every presenter load, so all three
     * tabs query the same person.
     */
    String visitId = "";                                    //就诊人编号

    //--------------------------适配器--------------------------
    private PatientRecordAdapter adapter;

    /**
     * Created in initView with this activity as its view, so it has to exist before getData sends
     * the first request.
     */
    PatientRecordPresenter presenter;

    /**
     * The three lists start empty in initView and are handed to the adapter; a page-1 callback
     * then points the matching field at the list the presenter delivered.
     */
    ArrayList<VisitRecordBean> visitList;

    ArrayList<RecipeBean> recipeList;
    ArrayList<InquiryRecordBean> inquiryList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: initView creates the adapter, refresh layout and presenter that
        // setListener and getData use next.
        super.onCreate(savedInstanceState);
        //使单个activity 可以退出。
        ExitApp.getInstance().addActivity(this);
        setContentView(R.layout.activity_on_duty_patient_info);
        initHead();
        initView();
        setListener();
        getData();
    }

    /**
     * 初始化头部
     */
    private void initHead() {
        RelativeLayout headLayout = (RelativeLayout) findViewById(R.id.head_layout);
        MyTextView headTitle = headLayout.findViewById(R.id.head_top_title);
        headTitle.setText("患者信息");
        ImageView imgReturn = headLayout.findViewById(R.id.head_top_image);
        // The back arrow's listener is given this activity.
        imgReturn.setOnClickListener(new OnDutyPatientInfoFinishListener(this));
    }

    private void initView() {
        // The same value is read again later in this method.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        patHeadView=(RoundImageView)findViewById(R.id.pat_head);
        patNameView=(TextView)findViewById(R.id.pat_name);
        patPhoneView=(TextView)findViewById(R.id.pat_phone);
        patAgeView=(TextView)findViewById(R.id.pat_age);
        patSexView=(TextView)findViewById(R.id.pat_sex);
        docNameView=(TextView)findViewById(R.id.doc_name);
        docTitleView=(TextView)findViewById(R.id.doc_title);
        docMobileView=(TextView)findViewById(R.id.doc_mobile);
        askTimeView=(TextView)findViewById(R.id.ask_time);
        isReplyView=(TextView)findViewById(R.id.is_reply);
        screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;

        presenter = new PatientRecordPresenter(this);

        // Each tab has a normal layout and a selected "click" layout, and only one of each pair is
        // visible. At start the visit tab shows as selected and the other two show as normal.
        visitLayout = (LinearLayout) findViewById(R.id.visit);
        visitLayout.setVisibility(View.GONE);
        visitClickLayout = (LinearLayout) findViewById(R.id.visit_click);
        visitClickLayout.setVisibility(View.VISIBLE);

        recipeLayout = (LinearLayout) findViewById(R.id.recipe);
        recipeLayout.setVisibility(View.VISIBLE);
        recipeClickLayout = (LinearLayout) findViewById(R.id.recipe_click);
        recipeClickLayout.setVisibility(View.GONE);

        askLayout = (LinearLayout) findViewById(R.id.ask);
        askLayout.setVisibility(View.VISIBLE);
        askClickLayout = (LinearLayout) findViewById(R.id.ask_click);
        askClickLayout.setVisibility(View.GONE);

        // Listeners go only on the normal layouts, so onClick fires when an unselected tab is
        // tapped.
        visitLayout.setOnClickListener(this);
        recipeLayout.setOnClickListener(this);
        askLayout.setOnClickListener(this);

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.select_refresh);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.base_red_color));
        recyclerView = (RecyclerView) findViewById(R.id.visit_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        visitList = new ArrayList<>();
        recipeList = new ArrayList<>();
        inquiryList = new ArrayList<>();
        // The adapter starts with the same list objects as the activity fields, so both see the
        // same empty lists until a callback swaps them.
        adapter = new PatientRecordAdapter(getContext(), visitList, recipeList, inquiryList);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        noDataLayout = (LinearLayout) findViewById(R.id.no_layout);
        // The empty view stays up until a callback reports a non-empty list.
        noDataLayout.setVisibility(View.VISIBLE);
    }

    private void setListener() {
        // The refresh, item click and scroll listeners each receive this activity.
        refreshLayout.setOnRefreshListener(new OnDutyPatientInfoRefreshListener(this));

        adapter.setItemClickListener(new OnDutyPatientInfoItemClickListener(this));
        recyclerView.addOnScrollListener(new OnDutyPatientInfoScrollListener(this));
    }

    private void getData() {
        // Avatar edge length: on a 1080-pixel-wide screen, 1080 * 112 / 720 = 168 px square,
        // centre-cropped by Glide.
        int width = screenWidth * 112 / 720;
        int height = screenWidth * 112 / 720;
        Glide.with(this).load(getIntent().getStringExtra("patHead")).apply(new RequestOptions().override(width, height).centerCrop()).into(patHeadView);
        patNameView.setText(getIntent().getStringExtra("patName"));
        patPhoneView.setText(getIntent().getStringExtra("patMobile"));
        // A missing "patAge" extra shows as "null岁", because string concatenation turns a null
        // into the text "null".
        patAgeView.setText(getIntent().getStringExtra("patAge")+"岁");
        patSexView.setText(getIntent().getStringExtra("patSex"));
        docNameView.setText(getIntent().getStringExtra("docName"));
        docTitleView.setText(getIntent().getStringExtra("docTitle"));
        docMobileView.setText(getIntent().getStringExtra("docMobile"));
        askTimeView.setText(getIntent().getStringExtra("lastInquiryTime"));
        isReplyView.setText(getIntent().getStringExtra("isReply"));
        visitId = getIntent().getStringExtra("visitId");
        // The page number is sent as text; the first page always comes from the visit tab,
        // matching recordType = 1.
        presenter.loadVisitRecords(visitId, pageIndex + "");
    }

    //就诊记录适配器
    private class PatientRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        //-----数据-----
        private Context context;
        /**
         * The adapter keeps its own references, which setList, setRecipeList and setInquiryList
         * replace.
         */
        private ArrayList<VisitRecordBean> visitList;
        private ArrayList<RecipeBean> recipeList;
        private ArrayList<InquiryRecordBean> inquiryList;

        //点击监听事件
        private OnItemClickListener itemClickListener;

        public PatientRecordAdapter(Context context, ArrayList<VisitRecordBean> visitList, ArrayList<RecipeBean> recipeList, ArrayList<InquiryRecordBean> inquiryList) {
            this.context = context;
            this.visitList = visitList;
            this.recipeList = recipeList;
            this.inquiryList = inquiryList;
        }


        @Override
        public int getItemCount() {
            // Reads the activity's recordType, so the count always follows the current tab.
            switch (recordType) {
                case 1:
                    return visitList.size();
                case 2:
                    return recipeList.size();
                case 3:
                    return inquiryList.size();
            }
            return 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The instanceof checks pick the list that matches the holder class. Because
            // onCreateViewHolder also follows recordType, the holders match the tab once the
            // adapter has been re-set.
            if (holder instanceof VisitViewHolder) {
                VisitViewHolder visitHolder = (VisitViewHolder) holder;
                VisitRecordBean visit = visitList.get(position);
                bindVisit(visitHolder, visit);
            }
            if (holder instanceof AskViewHolder) {
                AskViewHolder askHolder = (AskViewHolder) holder;
                InquiryRecordBean ask = inquiryList.get(position);
                bindInquiry(askHolder, ask);
            }
            if (holder instanceof RecipeViewHolder) {
                RecipeViewHolder recipeHolder = (RecipeViewHolder) holder;
                RecipeBean recipe = recipeList.get(position);
                bindRecipe(recipeHolder, recipe);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // viewType is ignored. Every row in a tab uses the layout chosen by recordType, and an
            // unknown value returns null.
            switch (recordType) {
                case 1: {
                    View view = LayoutInflater.from(context).inflate(R.layout.list_item_patient_visit, parent, false);
                    return new VisitViewHolder(view, itemClickListener);
                }
                case 2: {
                    View view = LayoutInflater.from(context).inflate(R.layout.list_item_patient_recipe, parent, false);
                    return new RecipeViewHolder(view, itemClickListener);
                }
                case 3: {
                    View view = LayoutInflater.from(context).inflate(R.layout.list_item_patient_ask, parent, false);
                    return new AskViewHolder(view, itemClickListener);
                }
            }
            return null;
        }

        //更新就诊信息
        public void setList(ArrayList<VisitRecordBean> list) {
            this.visitList = list;
            // The whole list is rebound, and getItemCount is asked again for the new size.
            notifyDataSetChanged();
        }

        //更新处方信息
        public void setRecipeList(ArrayList<RecipeBean> list) {
            this.recipeList = list;
            notifyDataSetChanged();
        }
        //更新询问信息
        public void setInquiryList(ArrayList<InquiryRecordBean> list) {
            this.inquiryList = list;
            notifyDataSetChanged();
        }

        private void setItemClickListener(OnItemClickListener listener) {
            this.itemClickListener = listener;
        }

        private void bindVisit(VisitViewHolder holder, VisitRecordBean visit) {
            if (visit == null) {
                return;
            }
            // Row avatar: 1080 * 134 / 720 = 201 px square on a 1080-pixel-wide screen.
            int width = screenWidth * 134 / 720;
            int height = screenWidth * 134 / 720;
            Glide.with(getContext()).load(visit.getPatientHeadUrl()).apply(new RequestOptions().override(width, height).centerCrop()).into(holder.headImage);
            holder.timeView.setText(visit.getCreateTime());

            // Visit type codes "1" to "4" map to the text, voice, video and in-person labels. Any
            // other code leaves the label as it was.
            switch (visit.getVisitType()) {
                case "1":
                    holder.visitTypeView.setText("图文问诊");
                    break;
                case "2":
                    holder.visitTypeView.setText("语音问诊");
                    break;
                case "3":
                    holder.visitTypeView.setText("视频问诊");
                    break;
                case "4":
                    holder.visitTypeView.setText("预约面诊");
                    break;
            }

            holder.nameView.setText(visit.getVisitName());

            holder.diseaseDescView.setText(visit.getVisitRemark());

        }


        private void bindInquiry(AskViewHolder holder, InquiryRecordBean inquiry) {
            if (inquiry == null) {
                return;
            }
            int width = screenWidth * 134 / 720;
            int height = screenWidth * 134 / 720;
            Glide.with(getContext()).load(inquiry.getPatientHeadUrl()).apply(new RequestOptions().override(width, height).centerCrop()).into(holder.headImage);
            holder.timeView.setText(inquiry.getCreateTime());
            // Doctor name and title are joined by "|".
            holder.doctorView.setText(inquiry.getDoctorName() + "|" +inquiry.getDocTitle());
            holder.nameView.setText(inquiry.getVisitName());
            // Order number and amount are shown with fixed Chinese and ¥ prefixes.
            holder.orderIdView.setText("订单号：" +inquiry.getOrderId());
            holder.moneyView.setText("¥" +inquiry.getAmount());

        }

        private void bindRecipe(RecipeViewHolder holder, RecipeBean recipe) {
            if (recipe == null) {
                return;
            }
            // Prescription rows are a single line: creation time, doctor name and sign status
            // separated by spaces.
            holder.textView.setText(recipe.getCreateTime() + " " + recipe.getDoctorName() + " " + recipe.getSignStatus());
        }

    }
    /**
     * Static holders cannot reach the activity, so clicks go through the listener they receive at
     * creation.
     */
    private static class VisitViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        //点击监听事件
        private OnItemClickListener itemListener;


        public RoundImageView headImage;
        private MyTextView timeView, visitTypeView, nameView, diseaseDescView;

        public VisitViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            this.itemListener = listener;
            itemView.setOnClickListener(this);

            headImage = (RoundImageView) itemView.findViewById(R.id.list_item_person_image);
            timeView = (MyTextView) itemView.findViewById(R.id.list_item_time);
            visitTypeView = (MyTextView) itemView.findViewById(R.id.list_item_visit_type);
            nameView = (MyTextView) itemView.findViewById(R.id.list_item_name);
            diseaseDescView = (MyTextView) itemView.findViewById(R.id.list_item_disease_desc);
        }

        @Override
        public void onClick(View v) {
            if (this.itemListener != null) {
                // getLayoutPosition gives the row's position in the current layout when it is
                // clicked.
                this.itemListener.onItemClick(v, getLayoutPosition(), 3);
            }
        }
    }

    private static class AskViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        //点击监听事件
        private OnItemClickListener itemListener;


        public RoundImageView headImage;
        private MyTextView timeView, doctorView, nameView, orderIdView, moneyView;

        public AskViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            this.itemListener = listener;
            itemView.setOnClickListener(this);

            headImage = (RoundImageView) itemView.findViewById(R.id.list_item_person_image);
            timeView = (MyTextView) itemView.findViewById(R.id.list_item_time);
            doctorView = (MyTextView) itemView.findViewById(R.id.list_item_doc);
            nameView = (MyTextView) itemView.findViewById(R.id.list_item_name);
            orderIdView = (MyTextView) itemView.findViewById(R.id.list_item_order_id);
            moneyView = (MyTextView) itemView.findViewById(R.id.list_item_money);

        }

        @Override
        public void onClick(View v) {
            if (this.itemListener != null) {
                this.itemListener.onItemClick(v, getLayoutPosition(), 3);
            }
        }
    }

    //处方Holder
    private static class RecipeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        //点击监听事件
        private OnItemClickListener itemListener;

        public MyTextView textView;

        public RecipeViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            this.itemListener = listener;
            itemView.setOnClickListener(this);

            textView = (MyTextView) itemView.findViewById(R.id.list_item_txt);
        }

        @Override
        public void onClick(View v) {
            if (this.itemListener != null) {
                this.itemListener.onItemClick(v, getLayoutPosition(), 3);
            }
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show(this, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public Context getContext() {
        // Returns the activity itself; the adapter uses it to inflate rows and Glide uses it to
        // load images.
        return this;
    }

    @Override
    public void showVisitList(ArrayList<VisitRecordBean> visitList) {
        // Page 1 stops the refresh spinner, replaces the list and re-sets the adapter so the list
        // is rebuilt from its top.
        if (pageIndex == 1) {
            refreshLayout.setRefreshing(false);
            this.visitList = visitList;
            adapter.setList(this.visitList);
            recyclerView.setAdapter(adapter);
        }

        if (pageIndex > 1) {
            // Later pages add each bean to the list already shown, and setList then notifies the
            // adapter.
            for (VisitRecordBean bean : visitList) {
                this.visitList.add(bean);
            }
            adapter.setList(this.visitList);
        }

        // Shows the empty view when no records are shown after either branch.
        if (this.visitList.size() < 1) {
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.GONE);
        }


    }

    @Override
    public void showRecipeList(ArrayList<RecipeBean> recipeList) {
        // Same replace-or-append steps as showVisitList, applied to prescriptions.
        if (pageIndex == 1) {
            refreshLayout.setRefreshing(false);
            this.recipeList = recipeList;
            adapter.setRecipeList(this.recipeList);
            recyclerView.setAdapter(adapter);
        }

        if (pageIndex > 1) {
            for (RecipeBean bean : recipeList) {
                this.recipeList.add(bean);
            }
            adapter.setRecipeList(this.recipeList);
        }

        if(this.recipeList.size() < 1){
            noDataLayout.setVisibility(View.VISIBLE);
        }else{
            noDataLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void showInquiryList(ArrayList<InquiryRecordBean> inquiryList) {

        // Same replace-or-append steps as showVisitList, applied to inquiries.
        if (pageIndex == 1) {
            refreshLayout.setRefreshing(false);
            this.inquiryList = inquiryList;
            adapter.setInquiryList(this.inquiryList);
            recyclerView.setAdapter(adapter);
        }

        if (pageIndex > 1) {
            for (InquiryRecordBean bean : inquiryList) {
                this.inquiryList.add(bean);
            }
            adapter.setInquiryList(this.inquiryList);
        }

        if (this.inquiryList.size() < 1) {
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Each tab sets recordType and re-sets the adapter before the request, so the rows are rebuilt
     * at once with that tab's holder and count. It also resets paging to 1, so the result replaces
     * the list instead of appending to it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.recipe:
                recordType = 2;
                pageIndex = 1;
                recyclerView.setAdapter(adapter);
                // The tapped tab shows its selected layout, and the other two tabs show their
                // normal layouts.
                visitLayout.setVisibility(View.VISIBLE);
                visitClickLayout.setVisibility(View.GONE);
                recipeLayout.setVisibility(View.GONE);
                recipeClickLayout.setVisibility(View.VISIBLE);
                askLayout.setVisibility(View.VISIBLE);
                askClickLayout.setVisibility(View.GONE);
                presenter.loadRecipeRecords(visitId, pageIndex + "");
                break;
            case R.id.ask:
                recordType = 3;
                pageIndex = 1;
                recyclerView.setAdapter(adapter);
                visitLayout.setVisibility(View.VISIBLE);
                visitClickLayout.setVisibility(View.GONE);
                recipeLayout.setVisibility(View.VISIBLE);
                recipeClickLayout.setVisibility(View.GONE);
                askLayout.setVisibility(View.GONE);
                askClickLayout.setVisibility(View.VISIBLE);
                presenter.loadInquiryRecords(visitId, pageIndex + "");
                break;
            case R.id.visit:
                recordType = 1;
                pageIndex = 1;
                recyclerView.setAdapter(adapter);
                visitLayout.setVisibility(View.GONE);
                visitClickLayout.setVisibility(View.VISIBLE);
                recipeLayout.setVisibility(View.VISIBLE);
                recipeClickLayout.setVisibility(View.GONE);
                askLayout.setVisibility(View.VISIBLE);
                askClickLayout.setVisibility(View.GONE);
                presenter.loadVisitRecords(visitId,pageIndex+"");
                break;
        }

    }
    /**
     * Row click callback; type is the extra value the holders pass along with the position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, int type);
    }
}
