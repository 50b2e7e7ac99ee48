/*
 * Displays a prescription card message as a bubble with the fixed text "处方开具成功".
 * inflateContentView finds the container and the content text view, and it must run before
 * bindContentView. bindContentView styles the bubble by direction, casts and stores the
 * RecipeCardAttachment, sets the fixed text, and routes clicks to onItemClick and long-clicks to
 * the base holder's listener. The text shown does not depend on the attachment's values.
 */
package com.company.linquan.app.nim.session;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.company.linquan.app.R;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.session.viewholder.RecipeCardAttachment;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * 处方消息卡片
 * <p/>
 */

public class MsgViewHolderRecipeCard extends MsgViewHolderBase {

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
    RecipeCardAttachment recipeCardAttachment;

    public MsgViewHolderRecipeCard(BaseMultiItemFetchLoadAdapter adapter){
        super(adapter);
    }

    /**
     * Received messages use the left background, black text and 15dp left padding. Sent messages
     * use the right background, white text and 15dp right padding. Only patcontentTV is coloured,
     * as it is the only text view this holder looks up.
     */
    private void layoutDirection() {
        if (isReceivedMessage()) {
            layout.setBackgroundResource(NimUIKitImpl.getOptions().messageLeftBackground);
            patcontentTV.setTextColor(Color.BLACK);
            layout.setPadding(ScreenUtil.dip2px(15), ScreenUtil.dip2px(8), ScreenUtil.dip2px(10), ScreenUtil.dip2px(8));
        } else {
            layout.setBackgroundResource(NimUIKitImpl.getOptions().messageRightBackground);
            patcontentTV.setTextColor(Color.WHITE);
            layout.setPadding(ScreenUtil.dip2px(10), ScreenUtil.dip2px(8), ScreenUtil.dip2px(15), ScreenUtil.dip2px(8));
        }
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

        // The message's attachment must be a RecipeCardAttachment, otherwise this cast throws.
        recipeCardAttachment = (RecipeCardAttachment) message.getAttachment();

        // The same text is shown for every prescription card, whatever the attachment holds.
        patcontentTV.setText("处方开具成功");

        layout.setOnLongClickListener(longClickListener);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_recipe;
    }

    @Override
    protected void inflateContentView() {
        layout = findViewById(R.id.message_item_unsupport_container);

        patcontentTV=findViewById(R.id.pat_content);
    }

    @Override
    protected boolean isShowHeadImage() {
        // The head image is hidden only in chat room sessions.
        return message.getSessionType() != SessionTypeEnum.ChatRoom;
    }

    @Override
    protected void onItemClick() {
    }

}
