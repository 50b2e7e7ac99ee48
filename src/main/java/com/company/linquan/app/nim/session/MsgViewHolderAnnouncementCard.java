/*
 * Shows a group announcement message as a bubble with an icon, a fixed "群公告" title, a divider line
 * and the announcement text. Tapping opens one of two announcement activities. inflateContentView
 * finds the views and must run before bindContentView. bindContentView styles the bubble by
 * direction, takes the group id and text from the AnnouncementCardAttachment, and takes the member
 * role from the VisitInfomation singleton. onItemClick uses those three fields, so it depends on
 * bindContentView having run for the same message. Role "3" opens GroupAnnouncementNormalActivity
 * and any other role opens GroupAnnouncementActivity.
 */
package com.company.linquan.app.nim.session;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.company.linquan.app.R;
import com.netease.nim.uikit.business.session.moduleGroupManage.GroupAnnouncementActivity;
import com.netease.nim.uikit.business.session.moduleGroupManage.GroupAnnouncementNormalActivity;
import com.netease.nim.uikit.business.session.viewholder.AnnouncementCardAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.AnnouncementLayout;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.visitinfo.VisitInfomation;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * 公告
 * <p/>
 */

public class MsgViewHolderAnnouncementCard extends MsgViewHolderBase {

    AnnouncementCardAttachment announcementCardAttachment;
    protected AnnouncementLayout layout;
    protected ImageView imageView;
    protected TextView titleTV;
    protected LinearLayout line;
    protected TextView contentTV;
    private String groupId;
    private int type;
    private String memberRole;
    private String announcement;

    public MsgViewHolderAnnouncementCard(BaseMultiItemFetchLoadAdapter adapter){
        super(adapter);
    }

    /**
     * The direction picks the bubble background, the icon drawable (announcement_icon2 for
     * received, announcement_icon3 for sent) and a black or white colour shared by the title,
     * divider and content.
     */
    private void layoutDirection() {
        if (isReceivedMessage()) {
            layout.setBackgroundResource(NimUIKitImpl.getOptions().messageLeftBackground);
            imageView.setBackground(context.getResources().getDrawable(R.drawable.announcement_icon2));
            titleTV.setTextColor(Color.BLACK);
            line.setBackgroundColor(Color.BLACK);
            contentTV.setTextColor(Color.BLACK);
        } else {
            layout.setBackgroundResource(NimUIKitImpl.getOptions().messageRightBackground);
            imageView.setBackground(context.getResources().getDrawable(R.drawable.announcement_icon3));
            titleTV.setTextColor(Color.WHITE);
            line.setBackgroundColor(Color.WHITE);
            contentTV.setTextColor(Color.WHITE);
        }
        // Unlike the other cards, the padding is the same in both directions: 10dp left and right,
        // 8dp top and bottom.
        layout.setPadding(ScreenUtil.dip2px(10), ScreenUtil.dip2px(8), ScreenUtil.dip2px(10), ScreenUtil.dip2px(8));
    }

    @Override
    protected void bindContentView() {
        layoutDirection();

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick();
            }
        });

        announcementCardAttachment = (AnnouncementCardAttachment) message.getAttachment();

        groupId=announcementCardAttachment.getGroupId();

        // The role is read from the shared singleton at bind time rather than from the message, so
        // a later role change only takes effect when the item is bound again.
        memberRole = VisitInfomation.getInstance().getMemberRole();

        announcement = announcementCardAttachment.getAnnouncement();

        // The title is fixed text; only the body comes from the attachment.
        titleTV.setText("群公告");
        contentTV.setText(announcement);

        layout.setOnLongClickListener(longClickListener);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_announcement;
    }

    @Override
    protected void inflateContentView() {
        layout = findViewById(R.id.message_item_announcement_container);
        imageView = findViewById(R.id.imageView);
        titleTV=findViewById(R.id.textView);
        line=findViewById(R.id.line01);
        contentTV=findViewById(R.id.announce_content);

    }

    @Override
    protected boolean isShowHeadImage() {
        return message.getSessionType() != SessionTypeEnum.ChatRoom;
    }

    @Override
    protected void onItemClick() {

        Intent intent = new Intent();
        // Role is matched as the string "3". For example, a member with role "3" gets the normal
        // announcement screen and role "1" gets the other one.
        if (memberRole.equals("3")){
            intent.setClass(context,GroupAnnouncementNormalActivity.class);
        }else {
            intent.setClass(context,GroupAnnouncementActivity.class);
        }

        // Both targets receive the same two extras, "groupId" and "announcement", taken from the
        // last bind.
        intent.putExtra("groupId",groupId);
        intent.putExtra("announcement",announcement);

        context.startActivity(intent);
    }
}
