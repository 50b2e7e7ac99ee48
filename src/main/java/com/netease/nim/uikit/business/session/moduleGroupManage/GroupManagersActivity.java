/*
 * Shows a group's managers in a five-column grid and lets a caller whose "memberRole" extra is "1"
 * open screens that add or remove managers. onCreate runs initHead, which reads the extras, then
 * initView, which builds the presenter, list and adapter, then setListener and getData; getData
 * needs both groupId and presenter, and setListener needs the adapter. The array field is shared:
 * the adapter renders it, the click handler looks tiles up in it, and reloadMemberList replaces it
 * and appends the add and delete tiles. A child screen that returns RESULT_OK triggers a fresh
 * fetch, so the grid reflects the change.
 */
package com.netease.nim.uikit.business.session.moduleGroupManage;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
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

import java.util.ArrayList;

public class GroupManagersActivity extends AppCompatActivity implements WorkInterface.GroupInfoInterface, View.OnClickListener{

    /**
     * Set from the "groupId" extra in initHead; each fetch and both child screens receive this
     * value.
     */
    private String groupId = "";
    private String name = "";
    /**
     * Loading dialog, created on the first showDialog call and reused after that.
     */
    private Dialog myDialog;

    /**
     * Built once in initView and reused by every showConfirmDialog call, so each call reconfigures
     * the same view.
     */
    private Dialog mDialog;
    private View mDialogContentView;

    /**
     * ADD and DEL are both the internal tile codes in the click handler and the request codes for
     * the child screens, which lets onActivityResult tell which screen returned.
     */
    static final int ADD = 1;    //添加
    static final int DEL = 2;    //删除
    private String memberName = "";
    /**
     * Compared with "1" in reloadMemberList to decide whether the add and delete tiles appear.
     */
    private String memberRole = "";
    // --- 初始化 ---
    private void initHead() {
        // getExtras is dereferenced directly, so the activity must be started with extras.
        groupId = getIntent().getExtras().getString("groupId");
        memberRole = getIntent().getExtras().getString("memberRole");
        RelativeLayout layout = findViewById(R.id.head_layout);
        TextView title = layout.findViewById(R.id.head_top_title);
        title.setText("群管理员");
        ImageView iv = layout.findViewById(R.id.head_top_image);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    // --- initView ---
    private RecyclerView recordRecycler;
    private GroupInfoPresenterImp presenter;
    int screenWidth;

    private void initView() {
        mDialog = new Dialog(GroupManagersActivity.this, R.style.custom_dialog);
        mDialogContentView = LayoutInflater.from(GroupManagersActivity.this).inflate(R.layout.nim_dialog_show_confirm_exit_team, null);

        // Stored for the adapter, which sizes each avatar from it.
        screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        // The presenter gets this activity as its GroupInfoInterface, so its callbacks such as
        // showDialog and reloadMemberList run on this screen.
        presenter = new GroupInfoPresenterImp(this);
        recordRecycler = findViewById(R.id.recycler_view);
        GridLayoutManager groupLayoutManager = new GridLayoutManager(GroupManagersActivity.this, 5, RecyclerView.VERTICAL, false);
        recordRecycler.setLayoutManager(groupLayoutManager);

        // Starts empty so the adapter has a list before the first reload; reloadMemberList later
        // swaps in the fetched list.
        array = new ArrayList<>();
        adapter = new RecordListAdapter(GroupManagersActivity.this, array);
        recordRecycler.setAdapter(adapter);
        recordRecycler.setItemAnimator(new DefaultItemAnimator());
    }
    private void setListener() {
        adapter.setOnItemClickListener(new OnItemClick() {
            @Override
            public void onItemClick(View view, int position) {
                // getLayoutPosition can report a negative position when the holder is not laid
                // out, and that would fail array.get.
                if(position < 0){
                    return ;
                }
                // 点击后面的加号/减号
                String memberName = array.get(position).getMemberName();
                int code = -1;
                switch (memberName){
                    case "添加":
                        code = ADD;
                        break;
                    case "删除":
                        code = DEL;
                        break;
                    default:
                        break;
                }
                switch (code){
                    case ADD:
                        Intent addIntent = new Intent();
                        addIntent.setClass(GroupManagersActivity.this, AddManagerActivity.class);
                        addIntent.putExtra("groupId", groupId);
                        addIntent.putExtra("type", "add");
                        // Using ADD as the request code lets onActivityResult refetch after a
                        // successful add.
                        startActivityForResult(addIntent, ADD);
                        break;
                    case DEL:
                        Intent intent = new Intent();
                        intent.setClass(GroupManagersActivity.this, DeleteManagerActivity.class);
                        intent.putExtra("groupId", groupId);
                        intent.putExtra("type", "del");
                        startActivityForResult(intent, DEL);
                        break;
                }
            }
        });
    }
    /**
     * msg becomes the title and confirmListener handles the confirm button, while cancel only
     * dismisses. A touch outside does not close the dialog, but the back key does. Width is 85% of
     * the screen, e.g. 1080 px gives 918 px.
     */
    private void showConfirmDialog(String msg, View.OnClickListener confirmListener) {
        TextView title = mDialogContentView.findViewById(R.id.title);
        title.setText(msg);
        TextView confirm = mDialogContentView.findViewById(R.id.positiveButton);
        confirm.setOnClickListener(confirmListener);
        TextView cancel = mDialogContentView.findViewById(R.id.negativeButton);

        // Listeners are set again on every call because the content view is shared, so the confirm
        // button always runs the listener from the latest call.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.setContentView(mDialogContentView);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(true);
        mDialog.getWindow().setGravity(Gravity.CENTER);

        /**
         *将对话框的宽度按屏幕宽度的百分比设置
         */
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes(); //获取对话框当前的参数值
        params.width = (int) (getResources().getDisplayMetrics().widthPixels*0.85); //宽度设置为屏幕的0.85
        mDialog.getWindow().setAttributes(params); //设置生效

        mDialog.show();
        // The window animation is applied after show, on the window that is now visible.
        mDialog.getWindow().setWindowAnimations(R.style.anim_dialog);
    }
    // --- onCreate ---
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nim_activity_group_managers);
        initHead();
        initView();
        setListener();
        getData();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both branches refetch; a cancelled or unrelated result leaves the grid as it is.
        if(requestCode == ADD && resultCode == RESULT_OK){
            getData();
        }
        if(requestCode == DEL && resultCode == RESULT_OK){
            getData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    private void getData() {
        // Requests the manager list for groupId with an empty second argument; the grid changes
        // only when reloadMemberList is called.
        presenter.getManagerList(groupId, "");
    }

    // --- 接口回调 ---
    private ArrayList<GroupMemberBean> array;
    private RecordListAdapter adapter;
    @Override
    public void dismissDialog() {
        if(myDialog != null){
            myDialog.dismiss();
        }
    }
    @Override
    public void finishActivity() {
        // Reports RESULT_OK with an empty intent to the screen that started this one.
        setResult(RESULT_OK, new Intent());
        finish();
    }
    @Override
    public void showDialog() {
        if(myDialog == null){
            myDialog = NimMyDialog.showLoadingDialog(this);
        }
        myDialog.show();
    }
    @Override
    public void showToast(String msg) {
        ToastHelper.showToastLong(this, msg);
    }
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void reloadAnnouncement(GroupAnnouncementBean bean) {

    }

    @Override
    public void reloadInfo(DocPatGroupBean bean) {

    }

    @Override
    public void reloadMemberList(ArrayList<GroupMemberBean> list) {
        // The incoming list becomes the shared array, and the extra tiles are appended to that
        // same list object.
        array = list;
        if(memberRole.equals("1")){
            // 按添加按钮之前的成员数判断
            int size = list.size();
            if(size > 0 && size < 10){
                GroupMemberBean addData = new GroupMemberBean();
                addData.setHeadUrl(R.drawable.image_icon_add +"");
                addData.setMemberName("添加");
                array.add(addData);
                GroupMemberBean delData = new GroupMemberBean();
                delData.setHeadUrl(R.drawable.image_icon_delete +"");
                delData.setMemberName("删除");
                array.add(delData);
            }
            if(size >= 10){
                GroupMemberBean delData = new GroupMemberBean();
                delData.setHeadUrl(R.drawable.image_icon_delete +"");
                delData.setMemberName("删除");
                array.add(delData);
            }
            if(size <= 0){
                GroupMemberBean addData = new GroupMemberBean();
                addData.setHeadUrl(R.drawable.image_icon_add +"");
                addData.setMemberName("添加");
                array.add(addData);
            }
        }
        // Hands the list, including any extra tiles, to the adapter and refreshes the whole grid.
        adapter.setList(array);
    }

    // --- class-列表适配器 ---
    private class RecordListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Replaced by setList; it holds the same list object as the activity's array, so positions
         * match in the click handler.
         */
        private ArrayList<GroupMemberBean> mList;
        private Context mContext;
        private OnItemClick onItemClickListener;

        public RecordListAdapter(Context context, ArrayList<GroupMemberBean> list) {
            this.mContext = context;
            this.mList = list;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            if (holder instanceof RecordViewHolder) {
                initView((RecordViewHolder) holder, mList.get(position));
            }
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.nim_list_item_group_member, parent, false);
            return new RecordViewHolder(view, onItemClickListener);
        }

        private void setOnItemClickListener(OnItemClick listener) {
            this.onItemClickListener = listener;
        }

        public void setList(ArrayList<GroupMemberBean> list) {
            this.mList = list;
            this.notifyDataSetChanged();
        }

        private void initView(final RecordViewHolder holder, final GroupMemberBean data) {
            if (data == null) {
                return;
            }
            // The avatar side is 80/720 of the screen width; for example, 1080 px gives 120 px.
            int length = (screenWidth * 80) / 720;
            Glide.with(getContext()).load(data.getHeadUrl()).apply(new RequestOptions().override(length, length).centerCrop()).into(holder.headIV);
            if(data.getMemberName().equals("添加") || data.getMemberName().equals("删除")){
                // For the add and delete tiles, headUrl holds a drawable resource id as a decimal
                // string, so it is parsed back to an int.
                holder.headIV.setBackgroundResource(Integer.parseInt(data.getHeadUrl()));
            } else {
                // Clears any background left by a recycled holder that last showed an add or
                // delete tile.
                holder.headIV.setBackgroundResource(0);
            }
            holder.nameTV.setText(data.getMemberName());
        }
    }

    private static class RecordViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private OnItemClick onItemClick;
        public NewRoundImageView headIV;
        public TextView nameTV;

        public RecordViewHolder(View itemView, OnItemClick onItemClick) {
            super(itemView);
            this.onItemClick = onItemClick;
            // The whole item and the avatar both report clicks, so tapping either gives the same
            // position.
            itemView.setOnClickListener(this);
            headIV = itemView.findViewById(R.id.grid_item_image);
            nameTV = itemView.findViewById(R.id.grid_item_name);
            headIV.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (null != onItemClick) {
                onItemClick.onItemClick(v, getLayoutPosition());
            }
        }
    }

    /**
     * Click callback between the view holder and the activity, carrying the tapped view and its
     * layout position.
     */
    public interface OnItemClick {
        void onItemClick(View itemView, int position);
    }

}
