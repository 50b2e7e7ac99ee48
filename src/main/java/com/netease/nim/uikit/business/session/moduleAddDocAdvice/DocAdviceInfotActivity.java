/*
 * Shows the detail of one supplementary medical-advice record. onCreate sets the layout, then
 * initHead sets the title and back button, and initView creates the presenter and an empty item
 * list. getData then reads the record id from the launching intent and asks the presenter for that
 * record. The answer arrives in reloadAdviceDesc, which fills the patient name and registration
 * number and hands the record's item array to RecordListAdapter. The nested adapter and holder
 * bind one advice item per row, using the placeholder "暂无" for a blank specimen or remark.
 */
package com.netease.nim.uikit.business.session.moduleAddDocAdvice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.http.AdviceInfoBean;
import com.netease.nim.uikit.http.AdviceListBean;

import java.util.ArrayList;

public class DocAdviceInfotActivity extends AppCompatActivity implements WorkInterface.AdviceInterface, View.OnClickListener {
    String doctorID = "";
    String adviceId = "";
    String patient = "";

    private RecyclerView recordRecycler;
    private RecordListAdapter adapter;
    private ArrayList<AdviceInfoBean> array;

    private AdvicePresenterImp presenter;

    private TextView patNameTV;
    private TextView seekNumTV;

    private TextView specimenTV;//标本名称
    private TextView adviceItemTV;//医嘱项目
    private TextView adviceNumTV;//医嘱数量
    private TextView adviceRemarkTV;//医嘱备注
    private TextView implementDeptTV;//执行科室
    private TextView implementTimeTV;//执行时间

    int screenWidth;

    /**
     * The "id" extra is put there by DocAdviceListActivity's item click. This uses the presenter
     * created in initView, so it must run after initView.
     */
    private void getData() {
        adviceId = this.getIntent().getExtras().getString("id");
        presenter.getAdviceDesc(adviceId);
    }

    /**
     * The back arrow finishes the activity without setting a result.
     */
    private void initHead() {
        RelativeLayout headLayout = this.findViewById(R.id.head_layout);
        ((TextView) headLayout.findViewById(R.id.head_top_title)).setText("补录医嘱记录详情");
        headLayout.findViewById(R.id.head_top_image).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        finish();
                    }

                });
    }

    /**
     * The adapter starts over an empty list, so getItemCount is 0 until reloadAdviceDesc supplies
     * the record's items.
     */
    private void initView() {
        screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;

        presenter = new AdvicePresenterImp(this);

        patNameTV = findViewById(R.id.pat_name);
        seekNumTV = findViewById(R.id.seek_num);

        recordRecycler = findViewById(R.id.advice_item_recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(DocAdviceInfotActivity.this, LinearLayoutManager.VERTICAL, false);
        recordRecycler.setLayoutManager(linearLayoutManager);
        array = new ArrayList<>();
        adapter = new RecordListAdapter(DocAdviceInfotActivity.this, array);
        recordRecycler.setAdapter(adapter);
        recordRecycler.setItemAnimator(new DefaultItemAnimator());
    }

    private void setListener() {
    }

    @Override
    public void reloadAdviceList(ArrayList<AdviceListBean> array) {

    }

    /**
     * Receives the record requested in getData. The header views take the visit name and
     * registration id. The item array replaces the adapter's list by reference and triggers a full
     * redraw.
     */
    @Override
    public void reloadAdviceDesc(AdviceInfoBean bean) {
        patNameTV.setText(bean.getVisitName());
        seekNumTV.setText(bean.getRegId());
        adapter.setList(bean.getItemArray());
    }

    @Override
    public void showToast(String msg) {
        ToastHelper.showToastLong(DocAdviceInfotActivity.this, msg);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    /**
     * Finishes with RESULT_OK and an intent that carries no extras, so a caller that started this
     * for a result sees success and no data.
     */
    @Override
    public void finishActivity() {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public Context getContext() {
        return DocAdviceInfotActivity.this;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * The order matters: initView must precede getData, because getData uses the presenter that
     * initView creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.nim_activity_doc_advice_desc);

        initHead();
        initView();
        setListener();
        getData();
    }

    /**
     * One row per advice item of the shown record. mList is swapped wholesale by setList rather
     * than edited in place.
     */
    private class RecordListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context mContext;
        private ArrayList<AdviceInfoBean> mList;
        private OnItemClick onItemClickListener;

        public RecordListAdapter(Context mContext, ArrayList<AdviceInfoBean> list) {
            this.mContext = mContext;
            this.mList = list;
        }

        /**
         * A null item returns early, so a recycled holder keeps whatever text it showed before.
         */
        private void initView(RecordViewHolder viewHolder, final AdviceInfoBean item) {
            if (item == null) {
                return;
            }
            viewHolder.adviceItemTV.setText(item.getItemName());
            // A null or empty specimen name shows "暂无". For example, a spec name of "" displays
            // "暂无", while "血清" displays as is. Remarks use the same rule two lines below.
            viewHolder.specimenTV.setText((item.getSpecName() == null || item.getSpecName().equals("")) ? "暂无" : item.getSpecName());
            viewHolder.adviceNumTV.setText(item.getItemNum());
            viewHolder.adviceRemarkTV.setText((item.getRemarks() == null || item.getRemarks().equals("")) ? "暂无" : item.getRemarks());
            viewHolder.implementDeptTV.setText(item.getDeptName());
            viewHolder.implementTimeTV.setText(item.getExecuteTime());
            viewHolder.createTimeTV.setText(item.getCreateTime());
        }

        /**
         * Stores the given list itself, not a copy, and redraws every row.
         */
        public void setList(ArrayList<AdviceInfoBean> list) {
            this.mList = list;
            this.notifyDataSetChanged();
        }

        /**
         * Holders capture the listener when onCreateViewHolder builds them, so holders built
         * before this call keep the earlier listener.
         */
        private void setOnItemClickListener(OnItemClick onItemClickListener){
            this.onItemClickListener = onItemClickListener;
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // onCreateViewHolder only ever builds RecordViewHolder, so this check passes for every
            // holder this adapter binds.
            if (holder instanceof RecordViewHolder) {
                RecordViewHolder recordViewHolder = (RecordViewHolder) holder;
                AdviceInfoBean record = mList.get(position);
                initView(recordViewHolder, record);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(mContext).inflate(R.layout.nim_list_item_advice_item, parent, false);

            return new RecordViewHolder(view, onItemClickListener);
        }
    }

    /**
     * Receives the clicked row view and its layout position.
     */
    public interface OnItemClick {
        void onItemClick(View v, int position);
    }

    /**
     * Static, so it holds no reference to the activity. The seven TextViews are looked up once per
     * inflated row and reused on every rebind.
     */
    private static class RecordViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private OnItemClick onItemClick;
        public TextView specimenTV;//标本名称
        public TextView adviceItemTV;//医嘱项目
        public TextView adviceNumTV;//医嘱数量
        public TextView adviceRemarkTV;//医嘱备注
        public TextView implementDeptTV;//执行科室
        public TextView implementTimeTV;//执行时间
        public TextView createTimeTV;//创建时间

        public RecordViewHolder(View itemView, OnItemClick listener) {
            super(itemView);
            this.onItemClick = listener;
            itemView.setOnClickListener(this);

            adviceItemTV = itemView.findViewById(R.id.advice_item);
            specimenTV = itemView.findViewById(R.id.specimen);
            adviceNumTV = itemView.findViewById(R.id.advice_num);
            adviceRemarkTV = itemView.findViewById(R.id.advice_remark);
            implementDeptTV = itemView.findViewById(R.id.implement_dept);
            implementTimeTV = itemView.findViewById(R.id.implement_time);
            createTimeTV = itemView.findViewById(R.id.create_time);
        }

        /**
         * A null listener makes row clicks do nothing. The position reported is the holder's
         * current layout position.
         */
        @Override
        public void onClick(View v) {
            if (onItemClick != null) {
                onItemClick.onItemClick(v, getLayoutPosition());
            }
        }
    }
}
