/*
 * Lists up to 100 messages of one chat session as plain text rows. start() puts the account and
 * session type into the intent; onCreate reads them back and queries the SDK's MsgService. The
 * callback adds one TextView per message, or a single placeholder row when the query fails or
 * finds nothing.
 */
package com.company.linquan.app.nim.session.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.company.linquan.app.R;
import com.company.linquan.app.base.BaseActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * 聊天记录: the messages of one chat session (account and session type), oldest first.
 */
public class MessageHistoryActivity extends BaseActivity {
    /**
     * Cap for the single query; there is no paging, so a session with more messages shows only the
     * 100 returned.
     */
    private static final int MESSAGE_LIMIT = 100;

    public static void start(Context context, String account, SessionTypeEnum sessionType) {
        Intent intent = new Intent(context, MessageHistoryActivity.class);
        intent.putExtra("account", account);
        // SessionTypeEnum is an enum and so Serializable; onCreate reads it back with
        // getSerializableExtra and a cast, and opening this screen without start() leaves it null.
        intent.putExtra("type", sessionType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_history);
        ((TextView) findViewById(R.id.head_top_title)).setText("聊天记录");
        findViewById(R.id.head_top_image).setOnClickListener(v -> finish());
        final LinearLayout list = findViewById(R.id.message_list);
        NIMClient.getService(MsgService.class).queryMessageList(getIntent().getStringExtra("account"),
                (SessionTypeEnum) getIntent().getSerializableExtra("type"), MESSAGE_LIMIT)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> messages, Throwable exception) {
                        // 200 is the SDK's success code; any other code, or an empty result, shows
                        // the single "暂无聊天记录" row and the list is not read.
                        if (code != 200 || messages.isEmpty()) {
                            addText(list, "暂无聊天记录");
                            return;
                        }
                        // Each row reads sender, a full-width colon, then the attachment's JSON if
                        // there is one, else the text, else "[未知消息]"; a text message "hi" from
                        // account a1 gives "a1：hi".
                        for (IMMessage message : messages) {
                            addText(list, message.getFromAccount() + "：" + (message.getAttachment() != null
                                    ? message.getAttachment().toJson(false) : message.getContent() != null ? message.getContent() : "[未知消息]"));
                        }
                    }
                });
    }

    /**
     * Rows are appended to the layout in the order the messages arrive.
     */
    private void addText(LinearLayout list, String text) {
        TextView view = new TextView(this);
        view.setText(text);
        list.addView(view);
    }
}
