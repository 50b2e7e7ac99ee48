/*
 * Shows the doctor's private-doctor records in a vertical list, loaded one page per request from
 * PrivateDoctorRecordPresenter. onCreate builds the list over the records field and then asks for
 * page 1. Each time the scroll listener fires its callback, pageNo goes up by one and the next
 * page is requested. The presenter answers through reloadList, which adds the page to the list and
 * clears the list first only when pageNo is 1.
 */
package com.company.linquan.app.moduleWork.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.company.linquan.app.R;
import com.company.linquan.app.base.BaseActivity;
import com.company.linquan.app.bean.PrivateRecordBean;
import com.company.linquan.app.callback.PrivateRecordView;
import com.company.linquan.app.callback.presenter.PrivateDoctorRecordPresenter;

import java.util.ArrayList;

/**
 * 私人医生: the records of the patients who took the doctor as their private doctor, a page more
 * each time the list is scrolled to its end.
 */
public class SettingPrivateActivity extends BaseActivity implements PrivateRecordView {

    /**
     * The page that the next getData call asks for. It starts at 1 and only ever grows here, which
     * is how reloadList tells a first page from a later one.
     */
    private int pageNo = 1;
    private final ArrayList<PrivateRecordBean> records = new ArrayList<>();
    private PrivateDoctorRecordPresenter presenter;
    private RecyclerView recycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_private);
        ((TextView) findViewById(R.id.head_top_title)).setText("私人医生");
        findViewById(R.id.head_top_image).setOnClickListener(new SettingPrivateFinishListener(this));
        recycler = findViewById(R.id.setting_private_list);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // Each row reads records by position when it is bound, so it always shows what reloadList
        // last put there. A row shows the patient name, the span as start, then 至, then end, and
        // the price after ¥.
        recycler.setAdapter(new BoundRowAdapter(R.layout.list_item_consult, records, (row, position) ->
                BoundRowAdapter.texts(row, records.get(position).getPatientName(), records.get(position).getStartTime() + "至"
                        + records.get(position).getEndTime(), "¥" + records.get(position).getPrice())));
        recycler.addOnScrollListener(new NextPageScrollListener(() -> {
            pageNo += 1;
            getData();
        }));
        presenter = new PrivateDoctorRecordPresenter(this);
        getData();
    }

    private void getData() {
        presenter.loadRecordInfo(pageNo);
    }

    @Override
    public void reloadList(ArrayList<PrivateRecordBean> list) {
        // Page 1 replaces the whole list. A later page, such as pageNo 2 after a scroll, is added
        // after the rows already shown.
        if (pageNo == 1) {
            records.clear();
        }
        records.addAll(list);
        recycler.getAdapter().notifyDataSetChanged();
    }
}
