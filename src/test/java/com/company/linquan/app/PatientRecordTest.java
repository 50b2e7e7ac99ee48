/*
 * Tests a duty patient's record screen. open() logs in as doctor "2", clicks the first duty row
 * and then the first patient row, starts each next screen from the intent the click produced, and
 * waits for OnDutyPatientInfoActivity's records to load. The visit, prescription and consultation
 * tabs all draw into the same recycler, so each test switches tab by clicking recipe or ask, then
 * waits on both the row count and a row's text before tapping rows and starting the screen they
 * open. addVisits writes backend rows and must run before open(), because the screen loads its
 * first page when it starts.
 */
package com.company.linquan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import com.company.linquan.app.moduleWork.ui.AddVisitActivity;
import com.company.linquan.app.moduleWork.ui.RecipeImgActivity;
import com.company.linquan.app.moduleWork.ui.RecipeQRCodeActivity;
import com.company.linquan.app.moduleWork.ui.moduleDeptStation.OnDutyInfoActivity;
import com.company.linquan.app.moduleWork.ui.moduleDeptStation.OnDutyPatientInfoActivity;
import com.company.linquan.app.moduleWork.ui.moduleDeptStation.PatientListOfDocActivity;
import com.company.linquan.app.nim.session.activity.MessageHistoryActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** A duty patient's records: visits, prescriptions and consultations, and what each opens. */
public class PatientRecordTest extends AppTestSupport {

    /** 值班情况 -> 王医生 -> 陈患者 (visit id 101), whose visit tab loads first. */
    private OnDutyPatientInfoActivity open() {
        logIn("2");
        OnDutyInfoActivity duty = start(OnDutyInfoActivity.class, new Intent());
        // Waiting for all 5 duty rows means the click below hits a filled list rather than an
        // empty one.
        waitFor(() -> DutySituationTest.list(duty).getAdapter().getItemCount() == 5);
        DutySituationTest.row(DutySituationTest.list(duty), 0).performClick();
        // A click only records an intent, so each step pairs performClick with nextStarted() and
        // start() to build the next screen.
        PatientListOfDocActivity patients = start(PatientListOfDocActivity.class, nextStarted());
        DutySituationTest.row(DutySituationTest.list(patients), 0).performClick();
        OnDutyPatientInfoActivity info = start(OnDutyPatientInfoActivity.class, nextStarted());
        // Any count above zero is enough here, since the number of visits differs between tests
        // that call addVisits and tests that do not.
        waitFor(() -> records(info).getAdapter().getItemCount() > 0);
        return info;
    }

    /** 12 more visits of 陈患者, so that his visits take two pages of 10. */
    private void addVisits() {
        // i runs from 10 to 21, giving 12 rows dated 2025-04-10 to 2025-04-21, so the day needs no
        // zero padding.
        for (int i = 10; i < 22; i++) {
            backend.insert("recordVisits", new JSONObject().fluentPut("visitId", "101").fluentPut("doctorId", "2")
                    .fluentPut("createTime", "2025-04-" + i + " 09:00").fluentPut("visitType", "1").fluentPut("visitRemark", "复查" + i));
        }
    }

    /**
     * All three tabs render into this one recycler, so after a tab switch its adapter count
     * belongs to the new tab.
     */
    private static RecyclerView records(OnDutyPatientInfoActivity info) {
        return info.findViewById(R.id.visit_recycler);
    }

    /**
     * The position is resolved against the shared record list, so it refers to whichever tab is
     * currently shown.
     */
    private static List<String> texts(OnDutyPatientInfoActivity info, int position) {
        return visibleTexts(DutySituationTest.row(records(info), position));
    }

    @Test
    public void visitsShowAndOpenTheVisitRecord() {
        OnDutyPatientInfoActivity info = open();
        // Row 1 carries the appointment visit. Row 0 is the row whose click below opens record
        // 8021.
        assertTrue(texts(info, 1).toString(), texts(info, 1).containsAll(Arrays.asList("预约面诊", "头晕复诊")));
        DutySituationTest.row(records(info), 0).performClick();
        // The id extra is checked before the intent is used, so the detail screen is known to load
        // the record the row passed.
        Intent intent = nextStarted();
        assertEquals("8021", intent.getStringExtra("id"));
        List<String> shown = visibleTexts(start(AddVisitActivity.class, intent).getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("陈患者", "图文问诊", "血压控制平稳，继续服药")));
    }

    @Test
    public void prescriptionsShowAndOpenTheImageOrTheQrCode() {
        OnDutyPatientInfoActivity info = open();
        info.findViewById(R.id.recipe).performClick();
        // The visit tab already shows 2 rows for this patient, so count == 2 alone would pass
        // before the prescription rows arrive. The text of row 0 tells the two apart.
        waitFor(() -> records(info).getAdapter().getItemCount() == 2 && texts(info, 0).contains("2025-06-03 10:20 李医生 已签名"));
        // The row decides which screen opens: signed row 0 opens the image screen, row 1 opens the
        // QR-code screen.
        DutySituationTest.row(records(info), 0).performClick();
        RecipeImgActivity recipe = start(RecipeImgActivity.class, nextStarted());
        // The image drawable is polled here, while on the QR screen below it must already be set
        // right after start.
        waitFor(() -> ((ImageView) recipe.findViewById(R.id.recipe_img)).getDrawable() != null);
        List<String> signed = visibleTexts(recipe.getWindow().getDecorView());
        assertTrue(signed.toString(), signed.containsAll(Arrays.asList("已签名", "审核通过", "CA签名：CA8031")));
        DutySituationTest.row(records(info), 1).performClick();
        RecipeQRCodeActivity qr = start(RecipeQRCodeActivity.class, nextStarted());
        assertNotNull(((ImageView) qr.findViewById(R.id.recipe_qrcode)).getDrawable());
        assertTrue(visibleTexts(qr.getWindow().getDecorView()).contains("患者手机号：13900000101"));
    }

    @Test
    public void consultationsShowAndOpenThePatientsChatHistory() {
        // The message from pat101 is sent before open(), so the history already holds it when the
        // consultation row opens that account's chat.
        NIMClient.getService(MsgService.class).sendMessage(new IMMessage("pat101", SessionTypeEnum.P2P, "pat101", "医生，药吃完了"), false);
        OnDutyPatientInfoActivity info = open();
        info.findViewById(R.id.ask).performClick();
        // The fee text confirms that row 0 is the consultation row and not a row left from the
        // visit tab.
        waitFor(() -> records(info).getAdapter().getItemCount() == 1 && texts(info, 0).contains("¥30.00"));
        assertTrue(texts(info, 0).contains("订单号：NO20250601001"));
        DutySituationTest.row(records(info), 0).performClick();
        Intent intent = nextStarted();
        assertEquals("pat101", intent.getStringExtra("account"));
        MessageHistoryActivity history = start(MessageHistoryActivity.class, intent);
        waitFor(() -> visibleTexts(history.findViewById(R.id.message_list)).size() > 0);
        // The first history entry joins the sender account and the text with a full-width colon.
        assertEquals("pat101：医生，药吃完了", visibleTexts(history.findViewById(R.id.message_list)).get(0));
    }

    @Test
    public void scrollingBeforeAnotherTabsRecordsArriveKeepsTheList() {
        addVisits();
        OnDutyPatientInfoActivity info = open();
        info.findViewById(R.id.recipe).performClick();
        // Scrolling 3000px right after the tab switch, while the 12 extra visits still fill the
        // list, must not keep the prescription rows from replacing them.
        records(info).scrollBy(0, 3000);
        waitFor(() -> records(info).getAdapter().getItemCount() == 2 && texts(info, 0).contains("2025-06-03 10:20 李医生 已签名"));
    }

    @Test
    public void theNextPageOfVisitsKeepsTheScrollPosition() {
        addVisits();
        RecyclerView list = records(open());
        // smoothScrollBy only starts an animation. Idling the main looper for 3 seconds lets it
        // reach the end, where the next page is requested.
        list.smoothScrollBy(0, 5000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // 14 is the 2 seeded visits plus the 12 added: the first page shows 10, and the second
        // adds the other 4.
        waitFor(() -> list.getAdapter().getItemCount() == 14);
        // A first visible position above 0 shows the list did not jump back to the top when the
        // page was appended.
        assertTrue(((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 0);
    }
}
