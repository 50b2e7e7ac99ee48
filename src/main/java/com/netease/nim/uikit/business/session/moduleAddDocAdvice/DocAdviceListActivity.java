/*
 * Lists a doctor's supplementary medical-advice records in pages, with pull-to-refresh and
 * load-more on scroll. The shared page counter drives everything: refresh resets it to 1, and the
 * scroll listener raises it when a downward scroll stops near the end. getData then requests that
 * page for the doctor id held by the VisitInfomation singleton. reloadAdviceList reads the same
 * counter to choose between replacing the list (page 1) and appending to it (later pages). Tapping
 * a row opens DocAdviceInfotActivity with that row's record id.
 */
package com.netease.nim.uikit.business.session.moduleAddDocAdvice;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.http.AdviceInfoBean;
import com.netease.nim.uikit.http.AdviceListBean;
import com.netease.nim.uikit.visitinfo.VisitInfomation;

import java.util.ArrayList;

public class DocAdviceListActivity extends AppCompatActivity implements WorkInterface.AdviceInterface, View.OnClickListener {
    /**
     * After the first page arrives, this field points to the callback's own list, and later pages
     * are appended to that list. The adapter is handed the same reference each time.
     */
    private ArrayList<AdviceListBean> array = new ArrayList<>();
    private MyListAdapter adapter;
    String doctorID = "";
    String icdId = "";
    String patient = "";

    private AdvicePresenterImp presenter;
    private Dialog myDialog;

    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private ConstraintLayout onDutyLL;
    private ConstraintLayout noRecordLL;

    /**
     * A 1-based page number, sent as a string. Refresh sets it back to 1, and a load-more scroll
     * adds one.
     */
    private int page = 1;
    private int topIndex = 0;
    private int topPosition;
    int screenWidth;

    /**
     * The page is sent as text; for example, page 3 becomes "3".
     */
    private void getData() {
        doctorID = VisitInfomation.getInstance().getDoctorId();
        presenter.getAdviceList(doctorID, page + "");
    }

    private void initHead() {
        RelativeLayout headLayout = this.findViewById(R.id.head_layout);
        ((TextView) headLayout.findViewById(R.id.head_top_title)).setText("补录医嘱记录");
        headLayout.findViewById(R.id.head_top_image).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        finish();
                    }

                });
    }

    private void initView() {
        noRecordLL = findViewById(R.id.work_doc_no_record_layout);

        screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;

        // The presenter must exist before getData runs, which is why onCreate calls initView
        // first.
        presenter = new AdvicePresenterImp(this);

        refreshLayout = findViewById(R.id.member_list_refresh);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.base_red_color));

        recyclerView = findViewById(R.id.member_list_recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(DocAdviceListActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts with the same empty list object held in array.
        adapter = new DocAdviceListActivity.MyListAdapter(getContext(), array);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * This needs refreshLayout, adapter and recyclerView from initView, so it must run after
     * initView.
     */
    private void setListener() {
        refreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Resetting to 1 makes reloadAdviceList replace the list rather than
                        // append the fresh first page to the old rows.
                        page = 1;
                        getData();
                    }
                }
        );

        adapter.setOnItemClickListener(new DocAdviceListActivity.OnItemClick() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent();
                intent.setClass(DocAdviceListActivity.this, DocAdviceInfotActivity.class);
                // The clicked position indexes array, which the adapter displays. The "id" extra
                // is what DocAdviceInfotActivity reads in its getData.
                intent.putExtra("id", array.get(position).getId());
                startActivity(intent);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Holds the direction of the most recent scroll delta and is checked when scrolling
            // settles.
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 当不滑动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastItemPosition = manager.findLastVisibleItemPosition();
                    int itemCount = manager.getItemCount();

                    // 判断是否滚动到底部，并且是向下滚动
                    if (lastItemPosition >= (itemCount - 2) && isSlidingToLast) {
                        page++;
                        getData();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //dy大于0表示向下滚动，小于0表示向上滚动
                super.onScrolled(recyclerView, dx, dy);
                //大于0表示，正在向下滚动
                if (dy > 0) {
                    isSlidingToLast = true;
                } else {
                    //小于等于0表示停止或向上滚动
                    isSlidingToLast = false;
                }
            }
        });
    }

    @Override
    public void reloadAdviceList(ArrayList<AdviceListBean> array) {
        // An empty page 1 shows the no-record layout; an empty later page leaves the list as it is.
        refreshLayout.setRefreshing(false);
        if (array.size() <= 0) {
            noRecordLL.setVisibility(page == 1 ? View.VISIBLE : View.GONE);
        } else {
            // For example, page 1 returning 10 rows shows those 10, and page 2 returning 10 more
            // brings the list to 20.
            noRecordLL.setVisibility(View.GONE);
            if (page == 1) {
                // The field now refers to the callback's list object, so later pages are appended
                // to that object.
                this.array = array;
                adapter.setList(this.array);
            }
            if (page > 1) {
                // New rows go to the end in the order the server returned them.
                for (AdviceListBean bean : array) {
                    this.array.add(bean);
                }
                adapter.setList(this.array);
            }
        }
    }

    @Override
    public void reloadAdviceDesc(AdviceInfoBean bean) {

    }

    @Override
    public void showToast(String msg) {
        ToastHelper.showToastLong(DocAdviceListActivity.this, msg);
    }

    @Override
    public void showDialog() {

    }

    /**
     * Dismisses only when a dialog has been stored in myDialog. A null myDialog is skipped.
     */
    @Override
    public void dismissDialog() {
        if (myDialog != null)
            myDialog.dismiss();
    }

    /**
     * Finishes with RESULT_OK and an empty intent.
     */
    @Override
    public void finishActivity() {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public Context getContext() {
        return DocAdviceListActivity.this;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.nim_activity_patient_list);

        initHead();
        initView();
        setListener();
        getData();
    }

    /**
     * One row per record, showing its time, patient name, registration id and item name. mList is
     * replaced by setList and never edited by the adapter itself.
     */
    private class MyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context mContext;
        private ArrayList<AdviceListBean> mList;
        private OnItemClick onItemClickListener;

        public MyListAdapter(Context mContext, ArrayList<AdviceListBean> list) {
            this.mContext = mContext;
            this.mList = list;
        }

        /**
         * A null item leaves the recycled row showing its previous text.
         */
        private void initView(MyViewHolder viewHolder, final AdviceListBean item) {
            if (item == null) {
                return;
            }
            viewHolder.implementTimeTV.setText(item.getCreateTime());
            viewHolder.patNameTV.setText(item.getVisitName());
            viewHolder.seekNumTV.setText(item.getRegId());
            viewHolder.adviceItemTV.setText(item.getItemName());
        }

        /**
         * Keeps the given list by reference and redraws every row.
         */
        public void setList(ArrayList<AdviceListBean> list) {
            this.mList = list;
            this.notifyDataSetChanged();
        }

        /**
         * Called in setListener, which runs before any rows are created, so every holder gets this
         * listener.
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
            if (holder instanceof MyViewHolder) {
                MyViewHolder recordViewHolder = (MyViewHolder) holder;
                AdviceListBean record = mList.get(position);
                initView(recordViewHolder, record);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(mContext).inflate(R.layout.nim_list_item_doc_advice, parent, false);

            return new MyViewHolder(view, onItemClickListener);
        }
    }

    public interface OnItemClick {
        void onItemClick(View v, int position);
    }

    /**
     * Static, so it holds no reference to the activity. Clicks on the whole row are forwarded with
     * the layout position.
     */
    private static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private OnItemClick onItemClick;
        public TextView implementTimeTV;//创建时间
        public TextView patNameTV;//病人姓名
        public TextView seekNumTV;//诊疗号
        public TextView adviceItemTV;//医嘱项目

        public MyViewHolder(View itemView, OnItemClick listener) {
            super(itemView);
            this.onItemClick = listener;
            itemView.setOnClickListener(this);

            implementTimeTV = itemView.findViewById(R.id.implement_time);
            patNameTV = itemView.findViewById(R.id.pat_name);
            seekNumTV = itemView.findViewById(R.id.seek_num);
            adviceItemTV = itemView.findViewById(R.id.advice_item);
        }

        @Override
        public void onClick(View v) {
            if (onItemClick != null) {
                onItemClick.onItemClick(v, getLayoutPosition());
            }
        }
    }
}
