/*
 * Lists counselors page by page from CounselorPresenter into doctorList, which the adapter reads
 * when it binds each row. onCreate registers the activity with ExitApp and connects
 * pull-to-refresh to CounselingSearchRefreshListener and row taps to
 * CounselingDocItemActionListener. It then loads page 1; each time the scroll listener fires,
 * pageNo goes up and the next page loads. reloadList stops the refresh spinner, clears the list
 * only for page 1 and adds the new page.
 */
package com.company.linquan.app.moduleWork.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.company.linquan.app.R;
import com.company.linquan.app.base.BaseActivity;
import com.company.linquan.app.bean.DoctorBean;
import com.company.linquan.app.callback.DoctorView;
import com.company.linquan.app.callback.presenter.CounselorPresenter;
import com.company.linquan.app.util.ExitApp;

import java.util.ArrayList;

//心理咨询：咨询师列表，下拉刷新，滑到底加载下一页
public class WorkCounselingSearchActivity extends BaseActivity implements DoctorView {

    interface CounselingDocItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Rows bind from this list by position, so every change to it must be followed by
     * notifyDataSetChanged, as reloadList does.
     */
    final ArrayList<DoctorBean> doctorList = new ArrayList<>();
    /**
     * The page that getData requests; 1 means the answer replaces the list rather than extending
     * it.
     */
    int pageNo = 1;
    private CounselorPresenter presenter;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_counseling_search);
        ExitApp.getInstance().addActivity(this);
        ((TextView) findViewById(R.id.head_top_title)).setText("心理咨询");
        findViewById(R.id.head_top_image).setOnClickListener(new CounselingSearchCloseListener(this));
        presenter = new CounselorPresenter(this);
        refreshLayout = findViewById(R.id.counseling_refresh);
        refreshLayout.setOnRefreshListener(new CounselingSearchRefreshListener(this));
        CounselingDocItemClickListener listener = new CounselingDocItemActionListener(this);
        recycler = findViewById(R.id.counseling_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(new BoundRowAdapter(R.layout.list_item_consult, doctorList, (row, position) -> {
            DoctorBean bean = doctorList.get(position);
            // The three texts are the name, then the title and department, then the hospital.
            BoundRowAdapter.texts(row, bean.getMyname(), bean.getAcademicTitleName() + "  " + bean.getDepartmentName(), bean.getHospitalName());
            row.setOnClickListener(v -> listener.onItemClick(v, position));
        }));
        recycler.addOnScrollListener(new NextPageScrollListener(() -> {
            pageNo += 1;
            getData();
        }));
        getData();
    }

    void getData() {
        presenter.loadCounselors(pageNo);
    }

    @Override
    public void reloadList(ArrayList<DoctorBean> list) {
        // The spinner is stopped on every answer, whether a pull or a scroll caused it.
        refreshLayout.setRefreshing(false);
        // After one scroll pageNo is 2, so the new counselors follow the old ones. Only pageNo 1
        // starts the list over.
        if (pageNo == 1) {
            doctorList.clear();
        }
        doctorList.addAll(list);
        recycler.getAdapter().notifyDataSetChanged();
    }
}
