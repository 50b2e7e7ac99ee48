/*
 * List screen for supplementary doctor's-order records, loaded page by page from the presenter
 * into a RecyclerView. getData reads the session token and requests the page in pageIndex. The
 * presenter answers through reloadAdviceList, which replaces the list for page 1 and appends for
 * later pages. Pull-to-refresh resets pageIndex to 1, the scroll listener raises it near the end
 * of the list, and tapping a row opens the detail screen with that row's id. adviceList, pageIndex
 * and getData are package-visible so those listener classes can read and change them.
 */
package com.company.linquan.app.moduleWork.ui.moduleAddDocAdvice;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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

public class DocAdviceListActivity extends BaseActivity implements AdviceView, View.OnClickListener {

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private Dialog progressDialog;
    /**
     * Starts as an empty list so the adapter's getItemCount has something to size before the first
     * page arrives.
     */
    ArrayList<AdviceListBean> adviceList=new ArrayList<>();
    int screenWidth;//屏幕宽度
    String sessionToken="";
    String keyword="";
    String filter="";
    /**
     * One-based page number sent to the presenter. DocAdviceRefreshListener sets it to 1,
     * DocAdviceScrollListener increments it, and reloadAdviceList reads it to choose between
     * replacing and appending.
     */
    int pageIndex=1;
    private DocAdviceAdapter adapter;
    private MedicalAdvicePresenter presenter;

    /**
     * Row-click callback handed from the adapter to each view holder; position is the holder's
     * layout position.
     */
    public interface DocAdviceItemClickCallback {
        void onItemClick(View view, int position);
    }

    /**
     * The token is read from preferences again on every call, and the page number is sent as text,
     * so pageIndex 3 becomes "3".
     */
    final void getData(){
        sessionToken = PrefUtils.getString(getContext(), AppConstants.prefFileName,AppConstants.prefTokenKey);
        presenter.loadAdviceList(sessionToken,""+pageIndex);
    }

    /**
     * 界面布局初始化
     */
    private void initHead(){
        RelativeLayout headLayout=findViewById(R.id.head_layout);
        MyTextView titleText=headLayout.findViewById(R.id.head_top_title);
        titleText.setText("补录医嘱记录");
        ImageView imgBack=headLayout.findViewById(R.id.head_top_image);
        imgBack.setOnClickListener(new DocAdviceListBackListener(this));
        MyTextView rightText=headLayout.findViewById(R.id.head_top_right_text2);
        rightText.setVisibility(View.GONE);
    }

    /**
     * 初始化视图
     */
    private void initView() {
        screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        presenter=new MedicalAdvicePresenter(this);
        refreshLayout=findViewById(R.id.member_list_refresh);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.base_red_color));
        recyclerView=findViewById(R.id.member_list_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        adapter = new DocAdviceAdapter(getContext(),adviceList);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * 设置监听事件
     */
    private void setListener() {
        // Must run after initView, which creates refreshLayout, adapter and recyclerView. The
        // click listener is set before any row exists because the adapter hands it to each view
        // holder only when that holder is created.
        refreshLayout.setOnRefreshListener(new DocAdviceRefreshListener(this));
        adapter.setItemClickListener(new DocAdviceItemClickListener(this));
        recyclerView.addOnScrollListener(new DocAdviceScrollListener(this));
    }

    /**
     * 加载界面
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExitApp.getInstance().addActivity(this);
        setContentView(R.layout.nim_activity_patient_list);
        // initView creates presenter, so getData has to come after it, and setListener needs the
        // views and adapter that initView sets up.
        initHead();
        initView();
        setListener();
        getData();
    }

    @Override
    public void reloadAdviceList(ArrayList<AdviceListBean> adviceList) {
        // Stops the refresh spinner whether the load came from pull-to-refresh, the scroll
        // listener or onCreate.
        refreshLayout.setRefreshing(false);
        // The activity field and the adapter share the same list, so positions passed to the item
        // click listener index the rows shown. Page 1 replaces it, later pages are appended.
        if (pageIndex>1){
            this.adviceList.addAll(adviceList);
        }else {
            this.adviceList=adviceList;
        }
        adapter.setList(this.adviceList);
    }

    @Override
    public void showAdviceInfo(AdviceInfoBean bean) {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Returns the activity itself, which the adapter and PrefUtils receive as their context.
     */
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showDialog() {
        // The loading dialog is created on the first call and reused afterwards.
        if (progressDialog==null){
            progressDialog= DialogUtils.createLoadingDialog(this);
        }
        progressDialog.show();
    }

    @Override
    public void dismissDialog() {
        // Guards against dismissDialog arriving before showDialog has created the dialog.
        if(progressDialog!=null){
            progressDialog.dismiss();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(this,msg,Toast.LENGTH_SHORT);
    }

    /**
     * Holds its own reference to the rows. setList swaps that reference and redraws every row with
     * notifyDataSetChanged.
     */
    private class DocAdviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
        private Context context;
        private DocAdviceItemClickCallback itemClickListener;
        private ArrayList<AdviceListBean> adviceList;
        public DocAdviceAdapter(Context context, ArrayList<AdviceListBean> adviceList) {
            this.context = context;
            this.adviceList = adviceList;
        }
        @Override
        public int getItemCount() {
            return adviceList.size();
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof DocAdviceViewHolder) {
                bindViewHolder(((DocAdviceViewHolder) holder), adviceList.get(position));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.nim_list_item_doc_advice, parent, false);
            // The listener stored at this moment is given to the new holder, so a later
            // setItemClickListener does not reach holders already created.
            return new DocAdviceViewHolder(view, itemClickListener);
        }

        public void setList(ArrayList<AdviceListBean> adviceList){
            this.adviceList=adviceList;
            this.notifyDataSetChanged();
        }

        private void setItemClickListener(DocAdviceItemClickCallback listener) {
            itemClickListener = listener;
        }

        private void bindViewHolder(DocAdviceViewHolder viewHolder, AdviceListBean adviceListBean) {
            // A null entry returns early, so a recycled row keeps the text it showed before.
            if (adviceListBean==null){
                return;
            }
            viewHolder.implementTimeView.setText(adviceListBean.getExecuteTime());
            viewHolder.patientNameView.setText(adviceListBean.getVisitName());
            viewHolder.seekNumView.setText(adviceListBean.getRegId());
            viewHolder.adviceItemView.setText(adviceListBean.getItemName());
        }
    }

    /**
     * Caches the four text views of one row and forwards clicks on the whole row to the callback.
     */
    private static class DocAdviceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private DocAdviceItemClickCallback listener;
        public TextView implementTimeView;
        public TextView patientNameView;
        public TextView seekNumView;
        public TextView adviceItemView;


        public DocAdviceViewHolder(View itemView, DocAdviceItemClickCallback listener) {
            super(itemView);
            this.listener = listener;
            itemView.setOnClickListener(this);

            implementTimeView=itemView.findViewById(R.id.implement_time);
            patientNameView=itemView.findViewById(R.id.pat_name);
            seekNumView=itemView.findViewById(R.id.seek_num);
            adviceItemView=itemView.findViewById(R.id.advice_item);

        }

        @Override
        public void onClick(View v) {
            // The listener is null when the adapter had none at creation time, and then taps do
            // nothing.
            if (listener != null) {
                // DocAdviceItemClickListener uses this layout position to index the activity's
                // adviceList.
                listener.onItemClick(v, getLayoutPosition());
            }
        }

    }
}
