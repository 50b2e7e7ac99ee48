/*
 * Checks the home work menu grid for each logged-in doctor: which entries appear, their titles and
 * icons, and which screen each tap starts. It also covers the refusal for a doctor without
 * real-name check, the signed web page links, and the message tab that lists chat sessions.
 * Helpers build grid items straight from the adapter and click them, then read the started intent,
 * so the grid never needs to be laid out.
 */
package com.company.linquan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.company.linquan.app.constant.AppConstants;
import com.company.linquan.app.moduleCenter.ui.AccountActivity;
import com.company.linquan.app.moduleHome.HomeActivity;
import com.company.linquan.app.moduleWeb.WebActivity;
import com.company.linquan.app.moduleWork.ui.OrderFaceActivity;
import com.company.linquan.app.moduleWork.ui.WorkChangeActivity;
import com.company.linquan.app.moduleWork.ui.WorkNurseActivity;
import com.company.linquan.app.moduleWork.ui.WorkPictureActivity;
import com.company.linquan.app.moduleWork.ui.moduleDeptStation.DeptStationActivity;
import com.netease.nim.uikit.api.ChatSessionActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HomeMenuTest extends AppTestSupport {

    private GridView menuOf(String doctorId) {
        logIn(doctorId);
        HomeActivity home = start(HomeActivity.class, new Intent());
        // Waits until the grid can be found, then looks it up again to return it.
        waitFor(() -> home.findViewById(R.id.work_menu_grid) != null);
        return home.findViewById(R.id.work_menu_grid);
    }

    private static String title(GridView grid, int position) {
        // The adapter builds a fresh item view with no view to reuse, so titles can be read at any
        // position without laying out the grid.
        View item = grid.getAdapter().getView(position, null, grid);
        return ((TextView) item.findViewById(R.id.work_menu_title)).getText().toString();
    }

    private static Intent tap(GridView grid, int position) {
        // The click passes the built view, with the position as both position and id. nextStarted
        // is null when the tap starts nothing, which the refusal test asserts.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        return nextStarted();
    }

    @Test
    public void aDoctorSeesSixteenEntriesWithTheirIcons() {
        GridView grid = menuOf("1");
        assertEquals(16, grid.getAdapter().getCount());
        assertEquals("使用指南", title(grid, 0));
        assertEquals("群组管理", title(grid, 15));
        ImageView icon = grid.getAdapter().getView(0, null, grid).findViewById(R.id.work_menu_icon);
        // The first entry's drawable must come from exactly this resource id.
        assertEquals(2131231253, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(WorkPictureActivity.class.getName(), tap(grid, 1).getComponent().getClassName());
    }

    @Test
    public void aWorkstationDoctorSeesFifteenEntriesWithTheWorkstation() {
        GridView grid = menuOf("2");
        // Doctor 2 gets one entry fewer than doctor 1, with the workstation entry at position 13.
        assertEquals(15, grid.getAdapter().getCount());
        assertEquals("科室工作站", title(grid, 13));
        assertEquals(DeptStationActivity.class.getName(), tap(grid, 13).getComponent().getClassName());
    }

    @Test
    public void nurseAndInPersonMenusOpenTheScreenOfTheTitle() {
        GridView nurse = menuOf("5");
        assertEquals("院外护理", title(nurse, 1));
        assertEquals(WorkNurseActivity.class.getName(), tap(nurse, 1).getComponent().getClassName());
        GridView face = menuOf("6");
        // Doctor 6's menu starts OrderFaceActivity at position 0, so the same position maps to
        // different screens in each doctor's menu.
        assertEquals(OrderFaceActivity.class.getName(), tap(face, 0).getComponent().getClassName());
        assertEquals("转诊管理", title(face, 4));
        assertEquals(WorkChangeActivity.class.getName(), tap(face, 4).getComponent().getClassName());
    }

    @Test
    public void aDoctorWithoutRealNameCheckIsRefused() {
        GridView grid = menuOf("4");
        // The tap starts no activity and only shows a toast.
        assertNull(tap(grid, 1));
        assertEquals("请先进行实名认证", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlineEducationOpensTheWebPageWithTheSign() throws Exception {
        GridView grid = menuOf("1");
        assertEquals("在线教育", title(grid, 9));
        tap(grid, 9);
        // tap's own read can come before the web start, so the loop keeps taking started intents
        // until one appears. The one-cell array lets the lambda store it.
        Intent[] web = new Intent[1];
        waitFor(() -> (web[0] = nextStarted()) != null);
        assertEquals(WebActivity.class.getName(), web[0].getComponent().getClassName());
        // The expected sign is the hexadecimal form of Java's String hashCode of 1:token-doc1. A
        // negative hash prints as eight hex digits of its two's complement.
        String sign = Integer.toHexString("1:token-doc1".hashCode());
        assertEquals(AppConstants.WEB_BASE_URL + "doctorProject/pages/education.html?sign=" + sign, web[0].getStringExtra("url"));
        assertServes(web[0].getStringExtra("url"), "text/html");
    }

    @Test
    public void taskCenterOpensItsWebPage() throws Exception {
        GridView grid = menuOf("2");
        assertEquals("任务中心", title(grid, 8));
        assertServes(tap(grid, 8).getStringExtra("url"), "text/html");
    }

    @Test
    public void indexTwoShowsTheChatSessions() {
        // Sending a message to pat101 before logging in gives the session list an entry to show.
        NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createCustomMessage("pat101", SessionTypeEnum.P2P, null), false);
        logIn("1");
        // Index 2 opens the home screen on the message tab, with the work container hidden.
        HomeActivity home = start(HomeActivity.class, new Intent().putExtra("index", 2));
        ListView list = home.findViewById(R.id.home_message_list);
        waitFor(() -> list.getAdapter().getCount() > 0);
        assertEquals(View.GONE, home.findViewById(R.id.home_work_container).getVisibility());
        assertTrue(visibleTexts(home.findViewById(R.id.home_message_layout)).contains("pat101"));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent chat = nextStarted();
        assertEquals(ChatSessionActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("pat101", chat.getStringExtra("account"));
        home.findViewById(R.id.home_tab_account).performClick();
        assertEquals(AccountActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
