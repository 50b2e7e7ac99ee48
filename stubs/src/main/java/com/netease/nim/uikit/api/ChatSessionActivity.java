// Stand-in for the chat UI kit's P2P and team message screens: one plain session screen with the
// session id as title, the session's messages (reloaded on every resume), a text input with a send
// button, a button per registered action and, for a team, a "群聊信息" button opening the
// registered team info screen.
package com.netease.nim.uikit.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public class ChatSessionActivity extends Activity {

    static final String EXTRA_ACCOUNT = "account";
    static final String EXTRA_TYPE = "type";
    private static final int MESSAGE_LIMIT = 100;

    private String sessionId;
    private SessionTypeEnum sessionType;
    private BaseMultiItemFetchLoadAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionId = getIntent().getStringExtra(EXTRA_ACCOUNT);
        sessionType = (SessionTypeEnum) getIntent().getSerializableExtra(EXTRA_TYPE);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(sessionId);
        title.setTextSize(18);
        root.addView(title);

        ScrollView scroll = new ScrollView(this);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        adapter = new BaseMultiItemFetchLoadAdapter(list, NimUIKit.viewHolders);

        LinearLayout input = new LinearLayout(this);
        final EditText text = new EditText(this);
        input.addView(text, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(v -> {
            if (text.length() == 0) {
                return;
            }
            NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createTextMessage(sessionId, sessionType, text.getText().toString()), false)
                    .setCallback(new RequestCallbackWrapper<Void>() {
                        @Override
                        public void onResult(int code, Void result, Throwable exception) {
                            text.setText("");
                            loadMessages();
                        }
                    });
        });
        input.addView(send);
        root.addView(input);

        LinearLayout buttons = new LinearLayout(this);
        SessionCustomization customization = sessionType == SessionTypeEnum.Team ? NimUIKit.teamCustomization : NimUIKit.p2pCustomization;
        if (customization != null) {
            for (final BaseAction action : customization.actions) {
                Button button = new Button(this);
                button.setText(action.getTitleId());
                button.setOnClickListener(v -> {
                    action.setActivity(this);
                    action.onClick();
                });
                buttons.addView(button);
            }
            if (sessionType == SessionTypeEnum.Team && customization.teamInfoActivity != null) {
                Button info = new Button(this);
                info.setText("群聊信息");
                info.setOnClickListener(v -> startActivity(new Intent(this, customization.teamInfoActivity).putExtra("groupId", sessionId)));
                buttons.addView(info);
            }
        }
        root.addView(buttons);
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadMessages();
    }

    /**
     * Replaces the whole list with the session's latest 100 stored messages on every call, which
     * happens on each resume and after each send. Nothing here listens for incoming messages, so a
     * received message shows only after the next reload. The chat UI kit's own message screens
     * instead observe new messages and page in older history.
     */
    private void loadMessages() {
        NIMClient.getService(MsgService.class).queryMessageList(sessionId, sessionType, MESSAGE_LIMIT)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> messages, Throwable exception) {
                        if (code == 200 && !isFinishing()) {
                            adapter.setNewData(messages);
                        }
                    }
                });
    }
}
