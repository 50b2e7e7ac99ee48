/*
 * Drives the patient management screen as doctor 2. Two patient tabs list consultation and
 * follow-up patients. A grouping tab lets groups and their diseases be created, renamed, changed
 * and deleted through input dialogs, confirm dialogs and the disease search screen. Each step is
 * checked against the row names the RecyclerView shows and the patientGroups and groupDiseases
 * rows in the backend.
 */
package com.company.linquan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.company.linquan.app.moduleWork.ui.PatientListActivity;
import com.company.linquan.app.moduleWork.ui.SearchDiseaseActivity;
import com.company.linquan.app.moduleWork.ui.moduleDeptStation.OnDutyPatientInfoActivity;
import com.company.linquan.app.moduleWork.ui.moduleDeptStation.PatientManageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** 患者管理: the doctor's consultation and follow-up patients, and his patient groups. */
public class PatientManageTest extends AppTestSupport {

    private PatientManageActivity open() {
        logIn("2");
        PatientManageActivity activity = start(PatientManageActivity.class, new Intent());
        // The first tab must show its two patients before any test continues.
        waitFor(() -> names(activity, R.id.patient_recycler).size() == 2);
        return activity;
    }

    /** The 分组 tab: 慢病随访组 (高血压, 糖尿病, add row) and 心血管组 (冠心病, add row). */
    private PatientManageActivity openGroups() {
        PatientManageActivity activity = open();
        activity.findViewById(R.id.grouping).performClick();
        waitFor(() -> names(activity, R.id.group_recycler).size() == 7);
        return activity;
    }

    private static List<String> names(Activity activity, int list) {
        RecyclerView view = activity.findViewById(list);
        List<String> names = new ArrayList<>();
        // Reads list_item_name from each row in adapter order, so every row type, whether group
        // header, disease or add row, must carry that TextView.
        for (int i = 0; i < view.getAdapter().getItemCount(); i++) {
            names.add(((TextView) DutySituationTest.row(view, i).findViewById(R.id.list_item_name)).getText().toString());
        }
        return names;
    }

    private static void click(PatientManageActivity activity, String name, int view) {
        // Looks the row up by its shown name. With repeated names such as the add rows, indexOf
        // gives the first, which is the add row of the first group.
        int position = names(activity, R.id.group_recycler).indexOf(name);
        DutySituationTest.row(activity.findViewById(R.id.group_recycler), position).findViewById(view).performClick();
    }

    /** Types the text into the open input dialog and confirms it. */
    private static void enter(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(android.R.id.edit)).setText(text);
        dialog.findViewById(android.R.id.button1).performClick();
    }

    /** Picks a disease on the search screen that the activity opened, and hands the result back. */
    private static void chooseDisease(PatientManageActivity activity, String name) {
        // The intent the activity just started is the request; it is reused both to start the
        // search screen and to route the result back.
        Intent request = nextStarted();
        SearchDiseaseActivity search = start(SearchDiseaseActivity.class, request);
        ListView list = search.findViewById(R.id.disease_list);
        ((EditText) search.findViewById(R.id.disease_search)).setText(name);
        // The search must narrow to exactly one disease before position 0 is picked.
        waitFor(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        // The two activities run separately, so the search screen's result intent is handed back
        // to the manage screen by hand with RESULT_OK.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, shadowOf(search).getResultIntent());
    }

    @Test
    public void bothPatientTabsListTheDoctorsPatients() {
        PatientManageActivity activity = open();
        assertEquals("[刘患者, 陈患者]", names(activity, R.id.patient_recycler).toString());
        assertTrue(visibleTexts(activity.findViewById(R.id.patient_recycler)).contains("李医生|副主任医师"));
        activity.findViewById(R.id.return_visit).performClick();
        // The follow-up tab replaces the list, and tapping its first patient opens visit 103.
        waitFor(() -> names(activity, R.id.patient_recycler).toString().equals("[杨患者, 陈患者]"));
        DutySituationTest.row(activity.findViewById(R.id.patient_recycler), 0).performClick();
        Intent intent = nextStarted();
        assertEquals(OnDutyPatientInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("103", intent.getStringExtra("visitId"));
    }

    @Test
    public void createsAGroup() {
        PatientManageActivity activity = openGroups();
        activity.findViewById(R.id.create_group).performClick();
        enter("新分组");
        waitFor(() -> names(activity, R.id.group_recycler).contains("新分组"));
        // The new group belongs to the logged-in doctor 2.
        assertEquals("2", backend.find("patientGroups", "name", "新分组").getString("doctorId"));
    }

    @Test
    public void aGroupWithoutANameIsRefused() {
        PatientManageActivity activity = openGroups();
        activity.findViewById(R.id.create_group).performClick();
        // A name of only a space is refused like an empty one, and patientGroups keeps its 3 rows.
        enter(" ");
        waitFor(() -> "请输入分组名称".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, backend.table("patientGroups").size());
    }

    @Test
    public void renamesAGroup() {
        PatientManageActivity activity = openGroups();
        click(activity, "慢病随访组", R.id.list_item_edit);
        enter("慢病组");
        waitFor(() -> names(activity, R.id.group_recycler).get(0).equals("慢病组"));
        // Renaming keeps group id 8051 and changes only its name.
        assertEquals("慢病组", backend.find("patientGroups", "id", "8051").getString("name"));
    }

    @Test
    public void addsADiseaseToAGroupAndChangesOne() {
        PatientManageActivity activity = openGroups();
        click(activity, "+ 添加疾病", R.id.list_item_content);
        // The first add row belongs to group 8051, so the new disease is linked to that group.
        chooseDisease(activity, "慢性胃炎");
        waitFor(() -> names(activity, R.id.group_recycler).contains("慢性胃炎"));
        assertEquals("8051", backend.find("groupDiseases", "icdName", "慢性胃炎").getString("groupId"));

        click(activity, "高血压", R.id.list_item_edit);
        // Changing 高血压 rewrites groupDiseases row 8061 in place rather than adding a row.
        chooseDisease(activity, "支气管哮喘");
        waitFor(() -> names(activity, R.id.group_recycler).get(1).equals("支气管哮喘"));
        assertEquals("支气管哮喘", backend.find("groupDiseases", "id", "8061").getString("icdName"));
    }

    @Test
    public void deletesADiseaseAndAGroup() {
        PatientManageActivity activity = openGroups();
        click(activity, "糖尿病", R.id.list_item_delete);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        // Deleting a disease takes one row off the seven and removes groupDiseases row 8062.
        waitFor(() -> names(activity, R.id.group_recycler).size() == 6 && backend.find("groupDiseases", "id", "8062") == null);

        click(activity, "心血管组", R.id.list_item_delete);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        // Deleting a group also removes its disease rows, so 8063 is gone and only the first
        // group's three rows remain.
        waitFor(() -> names(activity, R.id.group_recycler).toString().equals("[慢病随访组, 高血压, + 添加疾病]"));
        assertNull(backend.find("patientGroups", "id", "8052"));
        assertNull(backend.find("groupDiseases", "id", "8063"));
    }

    @Test
    public void aDiseaseOpensItsPatients() {
        PatientManageActivity activity = openGroups();
        click(activity, "高血压", R.id.list_item_content);
        Intent intent = nextStarted();
        assertEquals(PatientListActivity.class.getName(), intent.getComponent().getClassName());
        // The disease row passes icdId 8071, not its groupDiseases id 8061, along with the name of
        // the screen it came from.
        assertEquals("8071", intent.getStringExtra("icdId"));
        assertEquals("PatientManageActivity", intent.getStringExtra("from"));
    }
}
