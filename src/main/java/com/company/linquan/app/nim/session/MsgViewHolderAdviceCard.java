/*
 * Renders a chat message carrying an AdviceCardAttachment as a bubble that shows the attachment's
 * content, and opens DocAdviceInfotActivity for that card on tap. inflateContentView looks up the
 * views in nim_message_item_advice, and it must run before bindContentView, which dereferences
 * them. bindContentView styles the bubble by message direction, reads the attachment, fills the
 * one visible text view, and wires the click and long-click handlers. The sex, age and content
 * views are hidden when the views are looked up, so only the name view shows text.
 */
package com.company.linquan.app.nim.session;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.company.linquan.app.R;
import com.netease.nim.uikit.business.session.moduleAddDocAdvice.DocAdviceInfotActivity;
import com.netease.nim.uikit.business.session.viewholder.AdviceCardAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * 医嘱消息卡片
 * <p/>
 */

public class MsgViewHolderAdviceCard extends MsgViewHolderBase {

    protected TextView patnameTV;
    protected TextView patsexTV;
    protected TextView patageTV;
    protected TextView patcontentTV;
    protected RelativeLayout layout;
    private String visitname;
    private String visitsex;
    private String visitage;
    private String visitdesc;
    private String inquiryId;
    private int type;
    AdviceCardAttachment adviceCardAttachment;

    public MsgViewHolderAdviceCard(BaseMultiItemFetchLoadAdapter adapter){
        super(adapter);
    }

    /**
     * Received messages get the left background, black text and the wider 15dp padding on the
     * left. Sent messages get the right background, white text and the 15dp padding on the right.
     * Vertical padding is 8dp either way.
     */
    private void layoutDirection() {
        if (isReceivedMessage()) {
            layout.setBackgroundResource(NimUIKitImpl.getOptions().messageLeftBackground);
            patnameTV.setTextColor(Color.BLACK);
            patsexTV.setTextColor(Color.BLACK);
            patageTV.setTextColor(Color.BLACK);
            patcontentTV.setTextColor(Color.BLACK);
            layout.setPadding(ScreenUtil.dip2px(15), ScreenUtil.dip2px(8), ScreenUtil.dip2px(10), ScreenUtil.dip2px(8));
        } else {
            layout.setBackgroundResource(NimUIKitImpl.getOptions().messageRightBackground);
            patnameTV.setTextColor(Color.WHITE);
            patsexTV.setTextColor(Color.WHITE);
            patageTV.setTextColor(Color.WHITE);
            patcontentTV.setTextColor(Color.WHITE);
            layout.setPadding(ScreenUtil.dip2px(10), ScreenUtil.dip2px(8), ScreenUtil.dip2px(15), ScreenUtil.dip2px(8));
        }
    }

    @Override
    protected void bindContentView() {
        layoutDirection();

        // Taps on the whole bubble go to onItemClick, which reads the attachment stored just
        // below.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick();
            }
        });

        // This holder must only be bound to messages whose attachment is an AdviceCardAttachment,
        // otherwise the cast throws.
        adviceCardAttachment = (AdviceCardAttachment) message.getAttachment();

        // The attachment's content goes into patnameTV, because it is the only text view left
        // visible.
        patnameTV.setText(adviceCardAttachment.getContent());
        inquiryId = adviceCardAttachment.getInquiryid();
        type = adviceCardAttachment.getType();

        // The long-click listener comes from the base holder, so long-press behaves as it does for
        // other message types.
        layout.setOnLongClickListener(longClickListener);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_advice;
    }

    @Override
    protected void inflateContentView() {
        layout = findViewById(R.id.message_item_unsupport_container);
        patnameTV=findViewById(R.id.pat_name);

        patsexTV=findViewById(R.id.pat_sex);
        // These views are hidden once here and never shown again, since bindContentView does not
        // touch their visibility.
        patsexTV.setVisibility(View.GONE);

        patageTV=findViewById(R.id.pat_age);
        patageTV.setVisibility(View.GONE);

        patcontentTV=findViewById(R.id.pat_content);
        patcontentTV.setVisibility(View.GONE);
    }

    @Override
    protected boolean isShowHeadImage() {
        // The sender's head image is shown in every session type except chat rooms.
        return message.getSessionType() != SessionTypeEnum.ChatRoom;
    }

    @Override
    protected void onItemClick() {

        Intent intent = new Intent();
        intent.setClass(context,DocAdviceInfotActivity.class);
        // The inquiry id is read from the attachment saved during the last bind and passed under
        // the key "id".
        intent.putExtra("id",adviceCardAttachment.getInquiryid());
        context.startActivity(intent);
    }
}
