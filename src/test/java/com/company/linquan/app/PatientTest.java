/*
 * Tests the doctor's patient list, the patient detail screen with its contact action, and the
 * disease-filtered patient list. openPatient logs in, waits for the named patient in
 * WorkPatientActivity, clicks the matching row, and builds PatientInfoActivity from the intent
 * that the click produced. Which patients appear depends on the logged-in doctor id. What contact
 * does depends on whether a chat message from the patient's account was sent before the screen
 * opened.
 */
package com.company.linquan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.company.linquan.app.moduleWork.ui.PatientInfoActivity;
import com.company.linquan.app.moduleWork.ui.PatientListActivity;
import com.company.linquan.app.moduleWork.ui.WorkPatientActivity;
import com.company.linquan.app.moduleWork.ui.moduleDeptStation.OnDutyPatientInfoActivity;
import com.netease.nim.uikit.api.ChatSessionActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

public class PatientTest extends AppTestSupport {

    /** Opens the doctor's 我的患者 and taps the row of the named patient; returns the detail screen it asks for. */
    PatientInfoActivity openPatient(String doctorId, String name) {
        logIn(doctorId);
        WorkPatientActivity activity = start(WorkPatientActivity.class, new Intent());
        RecyclerView list = activity.findViewById(R.id.patient_recycler);
        waitFor(() -> visibleTexts(list).contains(name));
        // Only rows laid out as children are searched, and the wait above puts the name among
        // them. Every matching child is clicked, so a duplicate name would click more than once.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (visibleTexts(list.getChildAt(i)).contains(name)) {
                list.getChildAt(i).performClick();
            }
        }
        Intent intent = nextStarted();
        // The component check fails early if the tap opened some other screen, before start()
        // tries to build PatientInfoActivity from it.
        assertEquals(PatientInfoActivity.class.getName(), intent.getComponent().getClassName());
        return start(PatientInfoActivity.class, intent);
    }

    @Test
    public void listsMyPatients() {
        logIn("1");
        WorkPatientActivity activity = start(WorkPatientActivity.class, new Intent());
        RecyclerView list = activity.findViewById(R.id.patient_recycler);
        waitFor(() -> visibleTexts(list).contains("陈患者"));
        List<String> texts = visibleTexts(list);
        // The list separates sex and age with two spaces, whereas the detail screen joins name,
        // sex and age with single spaces.
        assertTrue(texts.containsAll(Arrays.asList("男  45岁", "13900000101", "刘患者", "女  32岁")));
        // 杨患者 must be absent, so the list is checked to be limited to this doctor's patients.
        assertFalse(texts.contains("杨患者"));
    }

    @Test
    public void patientDetailShowsNameSexAgeMobile() {
        PatientInfoActivity info = openPatient("1", "陈患者");
        assertTrue(visibleTexts(info.getWindow().getDecorView()).containsAll(Arrays.asList("陈患者 男 45岁", "13900000101")));
    }

    @Test
    public void contactOpensChatWhenConsultationMessageExists() {
        // Sending from pat5001 first gives 吴患者 a consultation, so tapping contact has to resolve
        // to that chat account.
        NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createTextMessage("pat5001", SessionTypeEnum.P2P, "医生您好，想咨询用药"), false);
        PatientInfoActivity info = openPatient("6", "吴患者");
        info.findViewById(R.id.patient_info_contact).performClick();
        // nextStarted() is called on every poll, so intents that do not match, or a null, keep the
        // wait going until the chat screen for pat5001 shows up.
        waitFor(() -> {
            Intent chat = nextStarted();
            return chat != null && ChatSessionActivity.class.getName().equals(chat.getComponent().getClassName())
                    && "pat5001".equals(chat.getStringExtra("account"));
        });
    }

    @Test
    public void contactWithoutServiceSaysSo() {
        PatientInfoActivity info = openPatient("6", "郑患者");
        info.findViewById(R.id.patient_info_contact).performClick();
        waitFor(() -> "当前没有服务，无法联系该患者".equals(ShadowToast.getTextOfLatestToast()));
        // When the toast is shown, no screen may be started.
        assertNull(nextStarted());
    }

    @Test
    public void diseaseListShowsThatDiseasesPatientsAndOpensTheirRecords() {
        logIn("2");
        // icdId limits the list to patients with that disease. from names the screen the list was
        // opened from.
        PatientListActivity activity = start(PatientListActivity.class,
                new Intent().putExtra("icdId", "8071").putExtra("from", "PatientManageActivity"));
        RecyclerView list = activity.findViewById(R.id.patient_recycler);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertTrue(visibleTexts(list).contains("陈患者"));
        assertFalse(visibleTexts(list).contains("刘患者"));

        list.getChildAt(0).performClick();
        Intent intent = nextStarted();
        // The row opens OnDutyPatientInfoActivity with patient, doctor and visit extras, the same
        // screen that PatientRecordTest drives.
        assertEquals(OnDutyPatientInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("陈患者", intent.getStringExtra("patName"));
        assertEquals("王医生", intent.getStringExtra("docName"));
        assertEquals("101", intent.getStringExtra("visitId"));
    }
}
