/*
 * Edits one name in a group: the user's own nickname when the "type" extra is "myName", otherwise
 * the group name. The field starts with the "name" extra. The confirm button sends the edited text
 * and the "groupId" extra to the presenter. A text listener restyles the button, turning it grey
 * when the field is empty and back to the normal style when the text differs from the starting
 * name. Only in "myName" mode is the "headUrl" extra loaded into the avatar.
 */
package com.netease.nim.uikit.business.session.moduleGroupManage;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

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
import com.netease.nim.uikit.common.view.NimDelEditText;

import java.util.ArrayList;

public class GroupNameActivity extends AppCompatActivity implements WorkInterface.GroupInfoInterface, View.OnClickListener{

    private Dialog myDialog;

    // --- 初始化 ---
    private void initHead() {
        RelativeLayout layout = findViewById(R.id.head_layout);
        TextView title = layout.findViewById(R.id.head_top_title);
        // The "type" extra must be present; any value other than "myName" is treated as the
        // group-name mode.
        if(getIntent().getExtras().getString("type").equals("myName")){
            title.setText("我在本群的昵称");
        }else{
            title.setText("修改群聊名称");
        }
        ImageView iv = layout.findViewById(R.id.head_top_image);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    // --- initView ---
    private GroupInfoPresenterImp presenter;
    int screenWidth;

    private NewRoundImageView imageView;
    private NimDelEditText nameET;
    private TextView nameTV, contentTV, confirmTV;
    private void initView() {
        screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        presenter = new GroupInfoPresenterImp(this);
        imageView = findViewById(R.id.group_head);
        if(getIntent().getExtras().getString("type").equals("myName")){
            // The avatar side is 80/720 of the screen width; on a 720 px screen that is 80 px.
            int length = (screenWidth * 80) / 720;
            Glide.with(getContext()).load(getIntent().getExtras().getString("headUrl")).apply(new RequestOptions().override(length, length).centerCrop()).into(imageView);
        }
        nameET = findViewById(R.id.group_name);
        nameET.setText(getIntent().getExtras().getString("name"));
        confirmTV = findViewById(R.id.confirm_btn);
        confirmTV.setOnClickListener(this);
        nameET.setOnEditTextDataChanged(new NimDelEditText.OnEditTextDataChanged() {
            @Override
            public void onTextChanged() {
                // Text that equals the starting name leaves the button's current style unchanged.
                if(nameET.getText().equals(getIntent().getExtras().getString("name"))){
                    return;
                }
                confirmTV.setBackground(getResources().getDrawable(R.drawable.nim_shape_base_btn_style));
            }

            @Override
            public void onTextIsEmpty() {
                confirmTV.setBackground(getResources().getDrawable(R.drawable.nim_shape_base_btn_grey_style));
            }
        });
    }
    // --- onCreate ---
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.confirm_btn){
            // Checks run in order: unchanged text returns silently, empty text shows a toast, and
            // only then is the matching update sent.
            if(nameET.getText().equals(getIntent().getExtras().getString("name"))){
                return;
            }
            if(TextUtils.isEmpty(nameET.getText())){
                showToast("请输入名称");
                return;
            }
            if(getIntent().getExtras().getString("type").equals("myName")){
                // The "type" extra picks the presenter call: updateMyName for the user's nickname
                // in the group, updateTeamName for the group's name.
                presenter.updateMyName(getIntent().getExtras().getString("groupId"), nameET.getText());
            }else{
                presenter.updateTeamName(getIntent().getExtras().getString("groupId"), nameET.getText());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nim_activity_group_name);
        // initView must run before any click, because onClick uses nameET and the presenter that
        // it assigns.
        initHead();
        initView();
    }

    // --- 接口回调 ---
    @Override
    public void reloadInfo(DocPatGroupBean bean) {

    }

    @Override
    public void dismissDialog() {
        if(myDialog != null){
            myDialog.dismiss();
        }
    }

    @Override
    public void finishActivity() {
        // Reports RESULT_OK with an empty intent, which a caller can use to refresh the name it
        // shows.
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
    public void reloadMemberList(ArrayList<GroupMemberBean> list) {

    }

    @Override
    public void reloadAnnouncement(GroupAnnouncementBean bean) {

    }
}
