/*
 * Shows the phone or video consultation schedule, chosen by the "selectType" extra ("2" gives the
 * video title, anything else the phone title), as a list of dates with morning and afternoon
 * counts, plus a list of records below it. onCreate builds both lists over the fields diagnoseList
 * and voiceRecordList and then asks the presenter to load the schedule for workType. The view
 * callbacks showSchedule and showRecords refill those same lists and redraw the adapters. A tap on
 * a slot goes to WorkVoiceItemListener with the row position and 1 for morning or 2 for afternoon.
 */
package com.company.linquan.app.moduleWork.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.company.linquan.app.R;
import com.company.linquan.app.base.BaseActivity;
import com.company.linquan.app.bean.VoiceRecordTitleBean;
import com.company.linquan.app.bean.VoiceScheduleBean;
import com.company.linquan.app.callback.VoiceScheduleView;
import com.company.linquan.app.callback.presenter.VoiceSchedulePresenter;
import com.company.linquan.app.util.ExitApp;

import java.util.ArrayList;

//电话问诊(selectType "1") / 视频问诊("2")：按日期的上午、下午排班及其预约
public class WorkVoiceActivity extends BaseActivity implements VoiceScheduleView {

    /**
     * Receives a slot tap: the clicked view, the row's position in diagnoseList, and timeType 1
     * for the morning slot or 2 for the afternoon slot.
     */
    interface VoiceItemClickListener {
        void onItemClick(View view, int position, int timeType);
    }

    /**
     * Work id of the chosen slot; a row's morning or afternoon text is drawn selected when its
     * work id equals this value.
     */
    String workId = "";
    String timeType = "";
    String dateStr = "";
    String workType;
    /**
     * Final and refilled in place, because each adapter reads these same list objects; assigning a
     * new list would leave the adapter drawing the old one.
     */
    final ArrayList<VoiceScheduleBean> diagnoseList = new ArrayList<>();
    final ArrayList<VoiceRecordTitleBean> voiceRecordList = new ArrayList<>();
    VoiceSchedulePresenter presenter;
    private RecyclerView scheduleRecycler;
    private RecyclerView recordRecycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_voice);
        ExitApp.getInstance().addActivity(this);
        // May be null when the extra is missing; "2".equals(workType) then still yields the phone
        // title, and null is passed on to loadSchedule unchanged.
        workType = getIntent().getStringExtra("selectType");
        ((TextView) findViewById(R.id.head_top_title)).setText("2".equals(workType) ? "视频问诊" : "电话问诊");
        findViewById(R.id.head_top_image).setOnClickListener(v -> finish());
        presenter = new VoiceSchedulePresenter(this);

        VoiceItemClickListener listener = new WorkVoiceItemListener(this);
        scheduleRecycler = findViewById(R.id.voice_schedule_recycler);
        scheduleRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The binder runs on every bind, so the click lambdas capture the position bound at that
        // moment; notifyDataSetChanged rebinds every row and gives it fresh positions.
        scheduleRecycler.setAdapter(new BoundRowAdapter(R.layout.list_item_voice_schedule, diagnoseList, (row, position) -> {
            VoiceScheduleBean bean = diagnoseList.get(position);
            ((TextView) row.findViewById(R.id.voice_item_date)).setText(bean.getDateStr());
            TextView morning = row.findViewById(R.id.voice_item_morning);
            TextView afternoon = row.findViewById(R.id.voice_item_afternoon);
            morning.setText("上午 " + bean.getMorningNum() + "人");
            afternoon.setText("下午 " + bean.getAfternoonNum() + "人");
            // Both slots of one row can be selected only if both work ids equal workId.
            morning.setSelected(workId.equals(bean.getWorkIDMorning()));
            afternoon.setSelected(workId.equals(bean.getWorkIDAfternoon()));
            morning.setOnClickListener(v -> listener.onItemClick(v, position, 1));
            afternoon.setOnClickListener(v -> listener.onItemClick(v, position, 2));
        }));

        recordRecycler = findViewById(R.id.voice_record_recycler);
        recordRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Binding is left to VoiceRecordHolder, which is given the activity so it can read
        // voiceRecordList by position.
        recordRecycler.setAdapter(new RecyclerView.Adapter<VoiceRecordHolder>() {
            @Override
            public VoiceRecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new VoiceRecordHolder(WorkVoiceActivity.this,
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_voice_record, parent, false));
            }

            @Override
            public void onBindViewHolder(VoiceRecordHolder holder, int position) {
                holder.bind(position);
            }

            @Override
            public int getItemCount() {
                return voiceRecordList.size();
            }
        });

        // Called after both adapters are set, so the callbacks' getAdapter() calls find an
        // adapter.
        presenter.loadSchedule(workType);
    }

    @Override
    public void showSchedule(ArrayList<VoiceScheduleBean> list) {
        diagnoseList.clear();
        diagnoseList.addAll(list);
        scheduleRecycler.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void showRecords(ArrayList<VoiceRecordTitleBean> list) {
        voiceRecordList.clear();
        voiceRecordList.addAll(list);
        recordRecycler.getAdapter().notifyDataSetChanged();
        // the chosen slot is highlighted
        scheduleRecycler.getAdapter().notifyDataSetChanged();
    }
}
