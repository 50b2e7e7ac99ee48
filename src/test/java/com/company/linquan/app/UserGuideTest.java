/*
 * Drives the user-guide screens under Robolectric: each test starts a screen, clicks a view by id
 * and checks the intent the click started, or the toast shown when it started none. Only the
 * department-station tests log in, as they expect different results for accounts "1" and "4".
 */
package com.company.linquan.app;

import android.app.Activity;
import android.content.Intent;

import com.company.linquan.app.moduleHome.HomeActivity;
import com.company.linquan.app.moduleWork.ui.WorkOperationActivity;
import com.company.linquan.app.moduleWork.ui.moduleUserGuide.DeptWorkStationGuideActivity;
import com.company.linquan.app.moduleWork.ui.moduleUserGuide.DownloadGuideActivity;
import com.company.linquan.app.moduleWork.ui.moduleUserGuide.MessageGuideActivity;
import com.company.linquan.app.moduleWork.ui.moduleUserGuide.UserGuideActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import cc.shinichi.library.ImagePreviewActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The guide hub, the three guides, their pictures and links. */
public class UserGuideTest extends AppTestSupport {
    /**
     * Base URL of the guide pictures; the preview's image list is expected to hold it plus the
     * picture's file name.
     */
    private static final String IMG = "https://files.example/clientHospital/uploadFile/userGuide/AppUserGuideIMG/";

    /**
     * Clicks the view and returns nextStarted(); the refusal test relies on this being null when
     * the click started nothing.
     */
    private static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return nextStarted();
    }

    @Test
    public void hubOpensEachGuide() {
        UserGuideActivity hub = start(UserGuideActivity.class, new Intent());
        // The texts must appear in this order: the hub title, then the three guide entries.
        assertEquals(Arrays.asList("使用指南", "院外手术指南", "下载登录指南", "消息指南"), visibleTexts(hub.getWindow().getDecorView()));
        assertEquals(DeptWorkStationGuideActivity.class.getName(), tap(hub, R.id.guide_dept_station).getComponent().getClassName());
        assertEquals(DownloadGuideActivity.class.getName(), tap(hub, R.id.guide_download).getComponent().getClassName());
        assertEquals(MessageGuideActivity.class.getName(), tap(hub, R.id.guide_message).getComponent().getClassName());
    }

    @Test
    public void deptStationGuidePreviewsPictureAndOpensSurgery() {
        logIn("1");
        DeptWorkStationGuideActivity guide = start(DeptWorkStationGuideActivity.class, new Intent());
        Intent preview = tap(guide, R.id.dept_station_sc11);
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The picture tap must pass a one-item list under "images", the EXTRA_IMAGES key of the
        // preview screen.
        assertEquals(Collections.singletonList(IMG + "dept_station_sc11.jpg"), preview.getStringArrayListExtra("images"));
        assertEquals(WorkOperationActivity.class.getName(), tap(guide, R.id.work_dept_station_tv).getComponent().getClassName());
    }

    @Test
    public void deptStationGuideRefusesSurgeryWithoutRealName() {
        logIn("4");
        DeptWorkStationGuideActivity guide = start(DeptWorkStationGuideActivity.class, new Intent());
        // For account "4" the surgery link must start nothing and show the real-name prompt
        // instead.
        assertNull(tap(guide, R.id.work_dept_station_tv));
        assertEquals("请先进行实名认证", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadGuideOpensWorkTab() {
        DownloadGuideActivity guide = start(DownloadGuideActivity.class, new Intent());
        Intent home = tap(guide, R.id.work_fragment_tv);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The -1 default makes a missing extra fail instead of passing; the download guide must
        // send 1.
        assertEquals(1, home.getIntExtra("index", -1));
    }

    @Test
    public void messageGuideOpensMessageTab() {
        MessageGuideActivity guide = start(MessageGuideActivity.class, new Intent());
        Intent home = tap(guide, R.id.work_message_tv);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The message guide must send 2 under the same key.
        assertEquals(2, home.getIntExtra("index", -1));
    }
}
