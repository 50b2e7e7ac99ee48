// Stand-in for the chat UI kit's message list adapter: fills a vertical list with a session's
// messages, each one whose attachment class has a registered view holder through a new holder of
// that class, any other (a text message, a card with no holder) as a plain TextView.
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;
import java.util.Map;

public class BaseMultiItemFetchLoadAdapter {

    private final LinearLayout list;
    private final Map<Class<?>, Class<? extends MsgViewHolderBase>> viewHolders;

    public BaseMultiItemFetchLoadAdapter(LinearLayout list, Map<Class<?>, Class<? extends MsgViewHolderBase>> viewHolders) {
        this.list = list;
        this.viewHolders = viewHolders;
    }

    public void setNewData(List<IMMessage> messages) {
        list.removeAllViews();
        for (IMMessage message : messages) {
            MsgAttachment attachment = message.getAttachment();
            Class<? extends MsgViewHolderBase> holder = attachment == null ? null : viewHolders.get(attachment.getClass());
            if (holder == null) {
                TextView text = new TextView(list.getContext());
                text.setText(message.getContent() != null ? message.getContent() : attachment == null ? "[未知消息]" : attachment.toJson(false));
                list.addView(text);
                continue;
            }
            try {
                list.addView(holder.getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance(this).createItemView(list, message));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
