/*
 * Shows the announcement text passed in, then replaces it with the one getAnnouncementInfo
 * returns. When editable() is true, the field is enabled and the confirm button sends its text to
 * updateAnnouncement. The presenter's finishActivity callback then posts that text to the group as
 * a custom team message and closes with RESULT_OK. A subclass overrides editable() to get the
 * read-only variant, which hides the button.
 */
package com.netease.nim.uikit.business.session.moduleGroupManage;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.moduleAddDocAdvice.WorkInterface;
import com.netease.nim.uikit.business.session.moduleGroupManage.impl.GroupInfoPresenterImp;
import com.netease.nim.uikit.business.session.viewholder.AnnouncementCardAttachment;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.bean.DocPatGroupBean;
import com.netease.nim.uikit.common.bean.GroupAnnouncementBean;
import com.netease.nim.uikit.common.bean.GroupMemberBean;
import com.netease.nim.uikit.common.util.NimMyDialog;
import com.netease.nim.uikit.visitinfo.VisitInfomation;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.ArrayList;

/**
 * The group's announcement (extras groupId, announcement), edited by the owner and managers. A
 * saved announcement also goes into the group chat as an announcement card.
 */
public class GroupAnnouncementActivity extends AppCompatActivity implements WorkInterface.GroupInfoInterface {

    private String groupId;
    private EditText announcementET;
    private GroupInfoPresenterImp presenter;
    /**
     * Created on the first showDialog and reused after that.
     */
    private Dialog myDialog;

    /**
     * Read twice in onCreate, once to enable the field and once to show the confirm button.
     */
    boolean editable() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nim_activity_group_announcement);
        groupId = getIntent().getStringExtra("groupId");
        ((TextView) findViewById(R.id.head_top_title)).setText("群公告");
        findViewById(R.id.head_top_image).setOnClickListener(v -> finish());
        announcementET = findViewById(R.id.announcement_edit);
        announcementET.setText(getIntent().getStringExtra("announcement"));
        announcementET.setEnabled(editable());
        View confirmTV = findViewById(R.id.confirm_btn);
        confirmTV.setVisibility(editable() ? View.VISIBLE : View.GONE);
        // The listener reads presenter only when tapped, so presenter being assigned on the next
        // line is still in time.
        confirmTV.setOnClickListener(v -> presenter.updateAnnouncement(groupId, announcementET.getText().toString()));
        presenter = new GroupInfoPresenterImp(this);
        // reloadAnnouncement sets the text outright, so the reply overwrites anything typed before
        // it arrives.
        presenter.getAnnouncementInfo(groupId);
    }

    @Override
    public void reloadAnnouncement(GroupAnnouncementBean bean) {
        announcementET.setText(bean.getAnnouncement());
    }

    /**
     * Called once the announcement is saved.
     */
    @Override
    public void finishActivity() {
        // The card carries the field's text at save time, the sender's role from VisitInfomation,
        // and the group id.
        AnnouncementCardAttachment card = new AnnouncementCardAttachment();
        card.setAnnouncement(announcementET.getText().toString());
        card.setMemberRole(VisitInfomation.getInstance().getMemberRole());
        card.setGroupId(groupId);
        // Sends to the team session whose id is groupId. The false argument is sendMessage's
        // resend flag, so this goes out as a new message.
        NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createCustomMessage(groupId, SessionTypeEnum.Team, card), false);
        // An empty Intent with RESULT_OK tells the starting screen only that the save went
        // through.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * Group info and member-list replies don't concern this screen.
     */
    @Override
    public void reloadInfo(DocPatGroupBean bean) {
    }

    @Override
    public void reloadMemberList(ArrayList<GroupMemberBean> list) {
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
    public Context getContext() {
        return this;
    }
}
