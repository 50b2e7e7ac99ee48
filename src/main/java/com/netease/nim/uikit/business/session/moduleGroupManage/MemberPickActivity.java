/*
 * Subclasses supply title() and load(), and may override picks(), onPick() and submit(). onCreate
 * sets up the header, the confirm button and a RecyclerView whose adapter reads the list field,
 * then calls load(). The presenter's reply lands in reloadMemberList or reloadList, which swaps
 * the list and refreshes the rows. Row taps go to onPick, which by default flips the bean's
 * selected flag. Confirm gathers the selected beans and calls submit unless none are selected.
 */
package com.netease.nim.uikit.business.session.moduleGroupManage;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.moduleAddDocAdvice.WorkInterface;
import com.netease.nim.uikit.business.session.moduleGroupManage.impl.GroupInfoPresenterImp;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.bean.DocPatGroupBean;
import com.netease.nim.uikit.common.bean.GroupAnnouncementBean;
import com.netease.nim.uikit.common.bean.GroupMemberBean;
import com.netease.nim.uikit.common.util.NimMyDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the group screens that list members (extra "groupId"): a row per member (title and
 * department for a doctor, sex and age for a patient) and, when the screen picks, a check per row
 * and a confirm button that hands the picked rows to submit. Replies of both presenters come back
 * here; a successful change closes the screen with RESULT_OK.
 */
abstract class MemberPickActivity extends AppCompatActivity implements WorkInterface.GroupInfoInterface, WorkInterface.SelectDoctorInterface {

    protected String groupId;
    protected GroupInfoPresenterImp presenter;
    /**
     * reloadMemberList replaces this reference, so the adapter and the confirm button read the
     * current list through the field on each use.
     */
    protected ArrayList<GroupMemberBean> list = new ArrayList<>();
    /**
     * Built in onCreate, and both onPick and reloadMemberList use it, so neither may run before
     * onCreate.
     */
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private Dialog myDialog;

    abstract String title();

    /**
     * Asks a presenter for the rows.
     */
    abstract void load();

    /**
     * Whether rows are picked and confirmed; otherwise a tap goes to onPick alone.
     */
    boolean picks() {
        // By default the confirm button and the per-row checks are shown.
        return true;
    }

    void onPick(GroupMemberBean bean) {
        // Selection is stored on the beans themselves, so a reload that brings new beans drops it.
        bean.setSelected(!bean.isSelected());
        // Refreshes every row because ChangeOwnerActivity's override clears the other rows before
        // calling this.
        adapter.notifyDataSetChanged();
    }

    /**
     * Does nothing by default, which suits screens that only list members.
     */
    void submit(ArrayList<GroupMemberBean> picked) {
    }

    /**
     * Keeps the order of picked, so beans with ids "a" and "b" give ["a", "b"].
     */
    static List<String> ids(ArrayList<GroupMemberBean> picked) {
        List<String> ids = new ArrayList<>();
        for (GroupMemberBean bean : picked) {
            ids.add(bean.getId());
        }
        return ids;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nim_activity_member_pick);
        groupId = getIntent().getStringExtra("groupId");
        // Created before load() runs at the end of onCreate, since the subclasses' load methods
        // call it.
        presenter = new GroupInfoPresenterImp(this);
        ((TextView) findViewById(R.id.head_top_title)).setText(title());
        findViewById(R.id.head_top_image).setOnClickListener(v -> finish());
        TextView confirmTV = findViewById(R.id.confirm_btn);
        confirmTV.setVisibility(picks() ? View.VISIBLE : View.GONE);
        // Scans the list at tap time, so three members with only the second one selected give a
        // one-element picked list.
        confirmTV.setOnClickListener(v -> {
            ArrayList<GroupMemberBean> picked = new ArrayList<>();
            for (GroupMemberBean bean : list) {
                if (bean.isSelected()) {
                    picked.add(bean);
                }
            }
            // With nothing selected, only a toast shows and submit is not called.
            if (picked.isEmpty()) {
                showToast("请选择群成员");
            } else {
                submit(picked);
            }
        });
        RecyclerView recycler = findViewById(R.id.recycler_view);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                return list.size();
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Every row uses the same layout, so a bare anonymous ViewHolder is enough, and
                // each bind looks up the row's views.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.nim_list_item_select_doc, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                GroupMemberBean bean = list.get(position);
                View row = holder.itemView;
                // A non-null docTitle marks a doctor row showing title and department. Otherwise
                // the row shows sex and age, so a visitAge of 30 shows as "30岁".
                boolean doctor = bean.getDocTitle() != null;
                ((TextView) row.findViewById(R.id.list_item_name)).setText(bean.getMemberName());
                ((TextView) row.findViewById(R.id.list_item_title)).setText(doctor ? bean.getDocTitle() : bean.getSex());
                ((TextView) row.findViewById(R.id.list_item_depart)).setText(doctor ? bean.getDepartmentName() : bean.getVisitAge() + "岁");
                View selectIV = row.findViewById(R.id.list_item_select);
                selectIV.setVisibility(picks() ? View.VISIBLE : View.GONE);
                selectIV.setBackgroundResource(bean.isSelected() ? R.drawable.nim_img_selected : R.drawable.nim_img_select);
                // The lambda captures this bind's bean, so a recycled row points to its new member
                // after rebinding.
                row.setOnClickListener(v -> onPick(bean));
            }
        };
        recycler.setAdapter(adapter);
        load();
    }

    @Override
    public void reloadMemberList(ArrayList<GroupMemberBean> list) {
        this.list = list;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void reloadList(ArrayList<GroupMemberBean> docList, ArrayList<GroupMemberBean> patList, String type) {
        // Only the patient list is shown, and docList and type are ignored.
        reloadMemberList(patList);
    }

    /**
     * Called with null after a member's name changed: the rows are fetched again.
     */
    @Override
    public void reloadInfo(DocPatGroupBean bean) {
        // Reloads through the subclass's own load(), so the same filter is applied again.
        load();
    }

    @Override
    public void reloadAnnouncement(GroupAnnouncementBean bean) {
    }

    @Override
    public void gotoGroup(String tid) {
    }

    @Override
    public void showDialog() {
        if (myDialog == null) {
            myDialog = NimMyDialog.showLoadingDialog(this);
        }
        myDialog.show();
    }

    @Override
    public void dismissDialog() {
        if (myDialog != null) {
            myDialog.dismiss();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastHelper.showToastLong(this, msg);
    }

    @Override
    public void finishActivity() {
        // An empty Intent with RESULT_OK tells the caller only that the change succeeded.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
