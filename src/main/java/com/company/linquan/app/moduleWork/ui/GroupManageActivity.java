/*
 * Lists the doctor's chat groups as plain TextView rows in a RecyclerView and opens a group's team
 * session on tap. getData posts the doctor id and a signature to the group-list endpoint on an IO
 * thread. A reply with code "1" replaces the groups list and redraws; any other code shows the
 * server message, and errors are only logged. getData runs once in onCreate and again whenever a
 * result for request code 1 arrives, whatever the result code.
 */
package com.company.linquan.app.moduleWork.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.company.linquan.app.R;
import com.company.linquan.app.base.BaseActivity;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.bean.DocPatGroupBean;
import com.netease.nim.uikit.common.bean.JSONDocPatGroup;
import com.netease.nim.uikit.http.HttpApi;
import com.netease.nim.uikit.http.ToolUtil;
import com.netease.nim.uikit.visitinfo.VisitInfomation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 群组管理: the doctor's groups, each opening its chat, and 创建群组 (SelectDocActivity, request 1);
 * the list is fetched again when the picker returns.
 */
public class GroupManageActivity extends BaseActivity {

    /**
     * Not final, because getData replaces the reference; the adapter reads the field on each call,
     * so it sees the new list.
     */
    private ArrayList<DocPatGroupBean> groups = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_manage);
        ((TextView) findViewById(R.id.head_top_title)).setText("群组管理");
        findViewById(R.id.head_top_image).setOnClickListener(new GroupManageFinishListener(this));
        findViewById(R.id.create_group).setOnClickListener(new GroupManageSelectDocListener(this));
        RecyclerView recycler = findViewById(R.id.recycler_view);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                return groups.size();
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Rows are built in code with no layout file; setPadding takes 40 as pixels and
                // setTextSize takes 16 as sp.
                TextView row = new TextView(parent.getContext());
                row.setPadding(40, 40, 40, 40);
                row.setTextSize(16);
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // The listener is reset on every bind, so a recycled row opens the group now at
                // its position.
                DocPatGroupBean group = groups.get(position);
                ((TextView) holder.itemView).setText(group.getName());
                holder.itemView.setOnClickListener(v -> {
                    // The member role is stored before the session opens, so it is in place when
                    // the chat screen starts.
                    VisitInfomation.getInstance().setMemberRole(group.getMemberRole());
                    NimUIKit.startTeamSession(GroupManageActivity.this, group.getGroupId());
                });
            }
        };
        recycler.setAdapter(adapter);
        getData();
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("memberId", VisitInfomation.getInstance().getDoctorId());
        // The sign covers a map that holds only memberId, because it is computed before sign is
        // added.
        map.put("sign", ToolUtil.getSign2(map));
        HttpApi.findGroupList(RequestBody.create(MediaType.parse("application/json"), JSONObject.toJSONString(map)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JSONDocPatGroup>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The list keeps its previous contents, and the user sees no message.
                        Log.i("Throwable", e.toString());
                    }

                    @Override
                    public void onNext(JSONDocPatGroup json) {
                        if ("1".equals(json.getCode())) {
                            // The whole list is replaced rather than merged, so a shorter reply
                            // removes rows.
                            groups = json.getTable();
                            adapter.notifyDataSetChanged();
                        } else {
                            showToast(json.getMsgBox());
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code reloads the list, including a cancelled one.
        if (requestCode == 1) {
            getData();
        }
    }
}
