/*
 * Runs the main screen as two panes in one window: a work pane holding a WorkFragment and a
 * message pane listing recent chat sessions, plus a tab that starts AccountActivity. onCreate
 * wires the views and adapter, adds the fragment only on a fresh start, then shows the tab taken
 * from the intent. The recent-session list is fetched again in onResume and whenever the message
 * tab is tapped. Each fetch refills two parallel lists, sessions and sessionNames, in the same
 * order, so a row position picks its message. Tapping a row opens a team or one-to-one chat,
 * chosen by the message's session type.
 */
package com.company.linquan.app.moduleHome;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.company.linquan.app.R;
import com.company.linquan.app.base.BaseActivity;
import com.company.linquan.app.callback.NormalView;
import com.company.linquan.app.callback.WorkFragment;
import com.company.linquan.app.moduleCenter.ui.AccountActivity;
import com.company.linquan.app.nim.presenter.NormalPresenterImp;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.moduleGroupManage.impl.GroupInfoPresenterImp;
import com.netease.nim.uikit.visitinfo.VisitInfomation;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen. Tabs: 1 = work (WorkFragment), 2 = messages (the chat sessions), chosen by the
 * int extra "index" (work when absent); 我的 opens the account screen.
 */
public class HomeActivity extends BaseActivity implements NormalView, View.OnClickListener {

    private View workContainer;
    private View messageLayout;
    /**
     * Parallel to sessionNames: index i of each list describes the same session, which the row
     * click relies on.
     */
    private final List<IMMessage> sessions = new ArrayList<>();
    /**
     * Backing list of sessionAdapter, which reads it directly, so it must be changed in place and
     * followed by notifyDataSetChanged.
     */
    private final List<String> sessionNames = new ArrayList<>();
    private ArrayAdapter<String> sessionAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        workContainer = findViewById(R.id.home_work_container);
        messageLayout = findViewById(R.id.home_message_layout);
        ListView messageList = findViewById(R.id.home_message_list);
        // The empty view shows while sessionNames has no entries, for example before the first
        // query returns.
        messageList.setEmptyView(findViewById(R.id.home_message_empty));
        sessionAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, sessionNames);
        messageList.setAdapter(sessionAdapter);
        // position indexes sessions because loadSessions fills both lists together.
        messageList.setOnItemClickListener((parent, view, position, id) -> openSession(sessions.get(position)));
        findViewById(R.id.home_tab_work).setOnClickListener(this);
        findViewById(R.id.home_tab_message).setOnClickListener(this);
        findViewById(R.id.home_tab_account).setOnClickListener(this);
        // Only on a fresh start: after recreation the fragment manager restores the existing
        // WorkFragment, and adding another would stack a second one in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.home_work_container, new WorkFragment()).commit();
        }
        // The default of 1 shows the work pane, and so does any value other than 2.
        selectTab(getIntent().getIntExtra("index", 1));
        new NormalPresenterImp(this).getNormal();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes on every return to this screen, so chats started elsewhere appear without a
        // manual reload.
        loadSessions();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_tab_work:
                selectTab(1);
                break;
            case R.id.home_tab_message:
                selectTab(2);
                // The list is also reloaded on each tap, in addition to the reload in onResume.
                loadSessions();
                break;
            case R.id.home_tab_account:
                startActivity(new Intent(this, AccountActivity.class));
                break;
            default:
        }
    }

    private void selectTab(int index) {
        // A two-way switch: index 2 shows messages and anything else shows work, so selectTab(3)
        // behaves like selectTab(1).
        workContainer.setVisibility(index == 2 ? View.GONE : View.VISIBLE);
        messageLayout.setVisibility(index == 2 ? View.VISIBLE : View.GONE);
        findViewById(R.id.home_tab_work).setSelected(index != 2);
        findViewById(R.id.home_tab_message).setSelected(index == 2);
    }

    private void loadSessions() {
        NIMClient.getService(MsgService.class).queryRecentSessions().setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
            @Override
            public void onResult(int code, List<IMMessage> result, Throwable exception) {
                // On any code other than 200 the old lists stay as they were and nothing is
                // redrawn.
                if (code != 200) {
                    return;
                }
                // Both lists are cleared together so they stay the same length.
                sessions.clear();
                sessionNames.clear();
                for (IMMessage message : result) {
                    sessions.add(message);
                    // Team sessions get a 群聊 prefix before the session id; one-to-one rows show
                    // the bare id.
                    sessionNames.add((message.getSessionType() == SessionTypeEnum.Team ? "群聊 " : "") + message.getSessionId());
                }
                sessionAdapter.notifyDataSetChanged();
            }
        });
    }

    private void openSession(IMMessage message) {
        // Team chats open through GroupInfoPresenterImp. For one-to-one chats the peer id is
        // stored in VisitInfomation before the session starts.
        if (message.getSessionType() == SessionTypeEnum.Team) {
            GroupInfoPresenterImp.startTeamSession(this, message.getSessionId());
        } else {
            VisitInfomation.getInstance().setWyyID(message.getSessionId());
            NimUIKit.startP2PSession(this, message.getSessionId());
        }
    }
}
