/*
 * Shows a group chat's settings screen: a grid of member tiles, rows for group name, own nickname,
 * invite code, managers, ownership transfer, announcement and bulk name update, and a leave
 * button. onCreate reads the groupId extra, builds the views, wires the grid listener, then asks
 * the presenter for group info. The presenter calls back reloadInfo, which stores the name,
 * nickname, announcement and role, and then requests the member list; reloadMemberList turns that
 * list into grid tiles. The role codes "1", "2" and "3" decide which rows show and what a tap
 * does. Any sub-screen started for a result triggers a full reload when it returns.
 */
package com.netease.nim.uikit.business.session.moduleGroupManage;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.moduleAddDocAdvice.WorkInterface;
import com.netease.nim.uikit.business.session.moduleGroupManage.impl.GroupInfoPresenterImp;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.bean.DocPatGroupBean;
import com.netease.nim.uikit.common.bean.GroupAnnouncementBean;
import com.netease.nim.uikit.common.bean.GroupMemberBean;
import com.netease.nim.uikit.common.util.NimMyDialog;
import com.netease.nim.uikit.common.view.NewRoundImageView;
import com.netease.nim.uikit.visitinfo.VisitInfomation;

import java.util.ArrayList;

/**
 * 群聊信息
 */
public class GroupInfoActivity extends AppCompatActivity implements WorkInterface.GroupInfoInterface,View.OnClickListener {

    private RecyclerView recordRecycler;
    private RecordListAdapter adapter;
    private TextView deleteTV;
    private ImageView gNameIMG;
    /**
     * Row containers whose visibility and clickability depend on memberRole; each row is a click
     * target handled by onClick.
     */
    private ConstraintLayout groupNameLL,memberNameLL,codeLL,managerLL,manageGivenLL,announcementLL,updateMemberNameLL;
    private TextView groupNameTV, memberNameTV;
    private GroupInfoPresenterImp presenter;
    private LinearLayout moreMemberLL;//更多成员

    /**
     * Backing list of grid tiles. reloadMemberList only appends to it, so a reload must first swap
     * in a new list.
     */
    private ArrayList<GroupMemberBean> array;
    /**
     * memberRole starts as "", so the role checks in initView hide nothing on first create;
     * reloadInfo applies them again once the real role arrives.
     */
    private String groupId = "", name = "", memberName = "", memberRole = "", headUrl = "", announcement = "";
    /**
     * mDialog is the confirm dialog, reused for each prompt; myDialog is the loading dialog,
     * created lazily in showDialog.
     */
    private Dialog mDialog, myDialog;
    private View mDialogContentView;

    /**
     * Request codes for startActivityForResult; onActivityResult reloads for any of these six.
     * GROUP_NAME serves both the group-name edit and the own-nickname edit.
     */
    final static int ADD = 1;//add
    final static int DEL = 2;//delete
    final static int GROUP_NAME = 3;//修改群聊名称和我在群里的名字
    final static int UPDATE_NAME = 4;//更新全体成员的名字
    final static int CHANGE = 5;//转让群主身份
    final static int ANNOUNCEMENT = 6;//修改群公告

    /**
     * Screen width in pixels, read in initView and used by the adapter to size avatars.
     */
    int screenWidth;

    /**
     * Starts the load chain: results come back through reloadInfo, which in turn asks for the
     * member list.
     */
    private void getData(){
        presenter.getGroupInfo(groupId);
    }

    private void initHead() {
        // The launching intent must carry extras holding "groupId"; every later request uses this
        // value.
        groupId = getIntent().getExtras().getString("groupId");

        RelativeLayout headLayout = findViewById(R.id.head_layout);
        TextView titleTV = headLayout.findViewById(R.id.head_top_title);
        titleTV.setText("群聊信息");
        ImageView returnIMG = headLayout.findViewById(R.id.head_top_image);
        returnIMG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Must run before setListener and getData, since it creates the presenter and the adapter;
     * array and the adapter start out sharing the same list.
     */
    private void initView(){
        mDialog = new Dialog(GroupInfoActivity.this, R.style.custom_dialog);
        mDialogContentView = LayoutInflater.from(GroupInfoActivity.this).inflate(R.layout.nim_dialog_show_confirm_exit_team, null);
        screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        presenter = new GroupInfoPresenterImp(this);
        recordRecycler = findViewById(R.id.recycler_view);
        // Five columns: nine members plus the add tile, or eight plus add and delete, both make 10
        // tiles, exactly two rows.
        recordRecycler.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false));
        array = new ArrayList<>();
        adapter = new RecordListAdapter(this, array);
        recordRecycler.setAdapter(adapter);
        recordRecycler.setItemAnimator(new DefaultItemAnimator());
        deleteTV = findViewById(R.id.delete_btn);
        deleteTV.setOnClickListener(this);
        gNameIMG = findViewById(R.id.imageView01);
        groupNameLL = findViewById(R.id.group_name_layout);
        groupNameLL.setOnClickListener(this);
        groupNameTV = findViewById(R.id.group_name);
        groupNameTV.setText(name);
        memberNameLL = findViewById(R.id.my_nickname_layout);
        memberNameLL.setOnClickListener(this);
        memberNameTV = findViewById(R.id.my_nickname);
        memberNameTV.setText(memberName);
        codeLL = findViewById(R.id.invite_code_layout);
        codeLL.setOnClickListener(this);
        managerLL = findViewById(R.id.group_manager_layout);
        managerLL.setOnClickListener(this);
        manageGivenLL = findViewById(R.id.group_manager_given_layout);
        manageGivenLL.setOnClickListener(this);
        announcementLL = findViewById(R.id.group_announcement_layout);
        announcementLL.setOnClickListener(this);
        updateMemberNameLL = findViewById(R.id.update_member_name_layout);
        updateMemberNameLL.setOnClickListener(this);
        moreMemberLL = findViewById(R.id.more_member_layout);
        moreMemberLL.setOnClickListener(this);

        // Same role-based hiding as in reloadInfo; with the empty starting role neither branch
        // matches here.
        if (memberRole.equals("2")) {
            manageGivenLL.setVisibility(View.GONE);
        }
        if (memberRole.equals("3")) {
            manageGivenLL.setVisibility(View.GONE);
            updateMemberNameLL.setVisibility(View.GONE);
        }
    }

    /**
     * Installs the grid click handler; it only reaches view holders created after this call, and
     * holders are only created once data arrives.
     */
    private void setListener() {
        adapter.setOnItemClickListener(new OnItemClick() {
            @Override
            public void onItemClick(View view, int position) {
                // getLayoutPosition gives -1 when the holder is not laid out, so such clicks are
                // dropped.
                if(position < 0){
                    return;
                }

                // Tiles are told apart only by their name text, so the add and delete placeholders
                // are matched by "添加" and "删除". Any other name does nothing. position is a tile
                // of the shown list, which stays until a reload replaces it.
                String name = adapter.mList.get(position).getMemberName();
                switch(name){
                    case "添加":
                        // Adding needs a department workstation id from the VisitInfomation
                        // singleton; without one only a toast is shown.
                        if(TextUtils.isEmpty(VisitInfomation.getInstance().getDeptWorkstationId())){
                            showToast("非科室工作站成员无法拉人进群");
                            break;
                        }

                        Intent intent = new Intent();
                        // Role "3" opens SelectPatActivity, any other role opens
                        // SelectDocActivity, both in "add" mode.
                        if (memberRole.equals("3")) {
                            intent.setClass(GroupInfoActivity.this, SelectPatActivity.class);
                        } else {
                            intent.setClass(GroupInfoActivity.this, SelectDocActivity.class);
                        }
                        intent.putExtra("groupId", groupId);
                        intent.putExtra("type", "add");
                        startActivityForResult(intent, ADD);

                        break;
                    // The delete tile exists only for roles other than "3", so only those roles
                    // reach this branch.
                    case "删除":
                        Intent deleteIntent = new Intent();
                        deleteIntent.setClass(GroupInfoActivity.this, SelectDocActivity.class);
                        deleteIntent.putExtra("groupId", groupId);
                        deleteIntent.putExtra("type","del");
                        startActivityForResult(deleteIntent,DEL);
                
                        break;
                }
            }
        });
    }

    /**
     * Reuses the single mDialog and its content view: each call overwrites the title and the yes
     * listener, so only the latest action runs on confirm.
     */
    private void showConfirmDialog(String title, View.OnClickListener yesListener) {
        TextView titleTV = mDialogContentView.findViewById(R.id.title);
        titleTV.setText(title);

        // click
        TextView yesTV = mDialogContentView.findViewById(R.id.positiveButton);
        yesTV.setOnClickListener(yesListener);
        TextView noTV = mDialogContentView.findViewById(R.id.negativeButton);
        noTV.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        // show
        mDialog.setContentView(mDialogContentView);
        mDialog.setCanceledOnTouchOutside(false); // 手动关闭
        mDialog.setCancelable(true);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        android.view.WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        // Dialog width is 85% of the screen: 1080 px gives 918 px.
        double width = getResources().getDisplayMetrics().widthPixels * 0.85;
        params.width = (int) width;
        mDialog.getWindow().setAttributes(params);
        mDialog.show();
        mDialog.getWindow().setWindowAnimations(R.style.anim_dialog);
    }

    /**
     * myDialog stays null until showDialog has run once, hence the null check.
     */
    @Override
    public void dismissDialog() {
        if ((null != myDialog) ) {
            myDialog.dismiss();
        }
    }

    /**
     * Returns RESULT_OK with an empty intent to the caller before closing.
     */
    @Override
    public void finishActivity() {
        setResult(RESULT_OK,new Intent());
        finish();
    }

    /**
     * resultCode is not checked, so backing out of a sub-screen also reloads. A new array is
     * needed because reloadMemberList appends; reusing the old one would duplicate every tile.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == ADD || requestCode == DEL || requestCode == GROUP_NAME || requestCode == UPDATE_NAME || requestCode == CHANGE || requestCode == ANNOUNCEMENT) {
            array = new ArrayList<>();
            getData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // One Intent is built here and configured by whichever branch matches the clicked view id.
        Intent intent = new Intent();

        int id = v.getId();
        if (id == R.id.more_member_layout) {
            intent.setClass(this, MoreMemberActivity.class);
            intent.putExtra("groupId",groupId);
            startActivity(intent);
        } else if (id == R.id.delete_btn) {
            // Role "1" may not leave; it only gets a toast asking to hand over management first.
            if(memberRole.equals("1")){
                showToast("请先将群管理权转让给其他管理员");
                return;
            }
            showConfirmDialog("确定删除并退出该群聊吗？", new View.OnClickListener() {
                public void onClick(View arg0) {
                    // Asks the presenter to delete and leave the group, then closes the confirm
                    // dialog at once, without waiting for the result.
                    presenter.deleteTeam(groupId);
                    mDialog.dismiss();
                }
            });
        } else if (id == R.id.group_name_layout) {
            intent.setClass(this, GroupNameActivity.class);
            intent.putExtra("type","groupName");
            intent.putExtra("groupId",groupId);
            intent.putExtra("name",name);
            startActivityForResult(intent, GROUP_NAME);
        } else if (id == R.id.my_nickname_layout) {
            intent.setClass(this, GroupNameActivity.class);
            intent.putExtra("type","myName");
            intent.putExtra("groupId",groupId);
            intent.putExtra("name",memberName);
            intent.putExtra("headUrl",headUrl);
            startActivityForResult(intent, GROUP_NAME);
        } else if (id == R.id.invite_code_layout) {
            intent.setClass(this, InviteCodeActivity.class);
            intent.putExtra("groupId",groupId);
            startActivity(intent);
        } else if (id == R.id.group_manager_layout) {
            intent.setClass(this, GroupManagersActivity.class);
            intent.putExtra("groupId",groupId);
            intent.putExtra("memberRole",memberRole);
            startActivity(intent);
        } else if (id == R.id.group_manager_given_layout) {
            intent.setClass(this, ChangeOwnerActivity.class);
            intent.putExtra("groupId",groupId);
            startActivityForResult(intent, CHANGE);
        } else if (id == R.id.group_announcement_layout) {
            //普通成员查看群公告
            if(memberRole.equals("3")){
                intent.setClass(this, GroupAnnouncementNormalActivity.class);
            }else {
                intent.setClass(this, GroupAnnouncementActivity.class);
            }
            intent.putExtra("groupId",groupId);
            intent.putExtra("announcement",announcement);
            startActivityForResult(intent, ANNOUNCEMENT);
        } else if (id == R.id.update_member_name_layout) {
            intent.setClass(this, UpdateMemberNameActivity.class);
            intent.putExtra("groupId",groupId);
            startActivityForResult(intent, UPDATE_NAME);
        }
    }

    /**
     * Order matters: initHead sets groupId, initView builds the presenter and adapter, setListener
     * needs the adapter, and getData needs both groupId and the presenter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nim_activity_group_info);
        initHead();
        initView();
        setListener();
        getData();
    }

    /**
     * Caches the group fields used by later clicks, publishes the role to the VisitInfomation
     * singleton, then requests the member list, so the grid is always filled after the role is
     * known.
     */
    @Override
    public void reloadInfo(DocPatGroupBean bean) {
        headUrl = bean.getHeadUrl();
        announcement = bean.getAnnouncement();
        name = bean.getName();
        memberName = bean.getMemberName();
        memberRole = bean.getMemberRole();//1群主，2管理员，3普通成员
        VisitInfomation.getInstance().setMemberRole(memberRole);
        groupNameTV.setText(name);
        memberNameTV.setText(memberName);
        // Views are only hidden here, never shown again, matching the checks in initView.
        if (memberRole.equals("2")) {
            manageGivenLL.setVisibility(View.GONE);
        }
        if (memberRole.equals("3")) {
            manageGivenLL.setVisibility(View.GONE);
            updateMemberNameLL.setVisibility(View.GONE);
            gNameIMG.setVisibility(View.GONE);
            // Role "3" cannot open the group-name editor; the own-nickname row stays clickable.
            groupNameLL.setClickable(false);
        }
        // The member list arrives through reloadMemberList.
        presenter.getMemberList(groupId,"","","1");
    }

    @Override
    public void reloadMemberList(ArrayList<GroupMemberBean> memberList) {
        // Caps real members so the tiles fill two rows: role "3" keeps nine plus add; others keep
        // eight plus add and delete. With 12 members and role "2", the first 8 are kept and 10
        // tiles are shown.
        if(memberRole.equals("3")){
            if(memberList.size() > 9){
                for(int i = 0;i < 9;i++){
                    array.add(memberList.get(i));
                }
            }else {
                for(int i = 0;i < memberList.size();i++){
                    array.add(memberList.get(i));
                }
            }
        }else {
            if(memberList.size() > 8){
                for(int i = 0;i < 8;i++){
                    array.add(memberList.get(i));
                }
            }else {
                for(int i = 0;i < memberList.size();i++){
                    array.add(memberList.get(i));
                }
            }
        }

        // Placeholder tile: headUrl holds the drawable resource id as a decimal string, which the
        // adapter parses back with Integer.parseInt.
        GroupMemberBean addItem = new GroupMemberBean();
        addItem.setHeadUrl(R.drawable.image_icon_add + "");
        addItem.setMemberName("添加");
        array.add(addItem);

        if(!memberRole.equals("3")){
            GroupMemberBean delItem = new GroupMemberBean();
            delItem.setHeadUrl(R.drawable.image_icon_delete + "");
            delItem.setMemberName("删除");
            array.add(delItem);
        }

        // Hands the filled list to the adapter and redraws the grid.
        adapter.setList(array);
    }

    /**
     * Creates the loading dialog once and reuses it on later calls.
     */
    @Override
    public void showDialog() {
        if (null == myDialog) {
            myDialog = NimMyDialog.showLoadingDialog(this);
        }
        myDialog.show();
    }

    @Override
    public void showToast(String msg) {
        ToastHelper.showToastLong(this,msg);
    }

    /**
     * Left empty; the announcement text comes from reloadInfo instead.
     */
    @Override
    public void reloadAnnouncement(GroupAnnouncementBean bean) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Grid adapter for member tiles; it keeps its own reference to the list, replaced through
     * setList.
     */
    private class RecordListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private ArrayList<GroupMemberBean> mList;
        private Context mContext;
        private OnItemClick onItemClickListener;


        public RecordListAdapter(Context context, ArrayList<GroupMemberBean> list) {
            this.mContext = context;
            this.mList = list;
        }

        private void initView(RecordViewHolder holder, GroupMemberBean item) {
            if (item == null) {
                return;
            }

            // Avatar size scales 80 px on a 720-px-wide screen to the real width: 1080 px gives
            // 120 px. screenWidth is read in initView, so it is set before any binding.
            int wh = screenWidth * 80 / 720;
            Glide.with(getContext()).load(item.getHeadUrl()).apply(new RequestOptions()
                    .override(wh, wh)
                    .centerCrop())
                    .into(holder.headIV);
            // Placeholder tiles show their drawable as background. Other tiles clear it because
            // holders are recycled: a holder that last showed add or delete would keep that icon.
            if(item.getMemberName().equals("添加") || item.getMemberName().equals("删除")){
                holder.headIV.setBackgroundResource(Integer.parseInt(item.getHeadUrl()));
            } else {
                holder.headIV.setBackgroundResource(0);
            }
            holder.nameTV.setText(item.getMemberName());

        }

        /**
         * Stores the listener that onCreateViewHolder passes into each new holder.
         */
        private void setOnItemClickListener(OnItemClick onItemClick) {
            this.onItemClickListener = onItemClick;
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof RecordViewHolder) {
                initView((RecordViewHolder)holder, mList.get(position));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.nim_list_item_group_member, parent, false);
            // Each holder gets the listener present at creation time; a later
            // setOnItemClickListener would not reach holders already built.
            return new RecordViewHolder(view, onItemClickListener);
        }

        /**
         * 刷新list
         */
        public void setList(ArrayList<GroupMemberBean> list) {
            // Replaces the list reference and redraws every tile; no per-item animation runs.
            this.mList = list;
            notifyDataSetChanged();
        }
    }

    /**
     * Both the whole tile and its avatar forward clicks, each reporting the same adapter position.
     */
    private static class RecordViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public NewRoundImageView headIV;
        public TextView nameTV;
        private OnItemClick onItemClick;

        public RecordViewHolder(View view, OnItemClick onItemClick) {
            super(view);
            this.onItemClick = onItemClick;
            view.setOnClickListener(this);
            headIV = view.findViewById(R.id.grid_item_image);
            nameTV = view.findViewById(R.id.grid_item_name);
            headIV.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onItemClick != null) {
                // Reports the holder's layout position, which the activity uses to index
                // adapter.mList.
                onItemClick.onItemClick(v, getLayoutPosition());
            }
        }
    }

    /**
     * Callback from a tapped tile to the activity, giving the clicked view and its position.
     */
    public interface OnItemClick {
        void onItemClick(View v, int position);
    }
}
