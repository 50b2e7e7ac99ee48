// Stand-in for the chat UI kit's message view holder: one holder per shown message. The list
// inflates getContentResId(), then calls inflateContentView() and bindContentView(); a tap calls
// onItemClick(). The sender's account is shown above the content when isShowHeadImage().
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public abstract class MsgViewHolderBase {

    protected IMMessage message;
    protected Context context;
    protected View.OnLongClickListener longClickListener;
    private View view;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
    }

    protected abstract int getContentResId();

    protected abstract void inflateContentView();

    protected abstract void bindContentView();

    protected abstract void onItemClick();

    protected boolean isShowHeadImage() {
        return true;
    }

    /**
     * Decides by comparing the sender with the signed-in account, where the kit reads the
     * message's direction; before any login, every message with a sender counts as received.
     */
    protected boolean isReceivedMessage() {
        return !TextUtils.equals(message.getFromAccount(), NIMClient.getService(AuthService.class).getLoginAccount());
    }

    protected <T extends View> T findViewById(int id) {
        return view.findViewById(id);
    }

    public View createItemView(ViewGroup parent, IMMessage message) {
        this.message = message;
        this.context = parent.getContext();
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(isReceivedMessage() ? Gravity.START : Gravity.END);
        if (isShowHeadImage()) {
            TextView from = new TextView(context);
            from.setText(message.getFromAccount());
            item.addView(from);
        }
        view = LayoutInflater.from(context).inflate(getContentResId(), item, false);
        item.addView(view);
        inflateContentView();
        bindContentView();
        view.setOnClickListener(v -> onItemClick());
        return item;
    }
}
