/*
 * Exercises the nurse screens as nurse 5. It covers the out-of-hospital schedule list, where a
 * free schedule can be stopped and a booked one is refused. It also covers the consultation
 * screen, with its opening status, records, evaluations and the choice of consultation schedules.
 * Rows are plain child views of LinearLayouts, so tests index them with getChildAt once the
 * expected count has loaded.
 */
package com.company.linquan.app;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.company.linquan.app.moduleWork.ui.OutHospitalInfoActivity;
import com.company.linquan.app.moduleWork.ui.WorkNurseActivity;
import com.company.linquan.app.moduleWork.ui.WorkNurseAskActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class NurseTest extends AppTestSupport {

    private WorkNurseActivity openSchedules() {
        logIn("5");
        WorkNurseActivity nurse = start(WorkNurseActivity.class, null);
        // All three schedule rows must be present before a test indexes them.
        waitFor(() -> rows(nurse).getChildCount() == 3);
        return nurse;
    }

    private static LinearLayout rows(WorkNurseActivity nurse) {
        return nurse.findViewById(R.id.nurse_list);
    }

    @Test
    public void nurseSeesSchedulesAndStopsAFreeOne() {
        WorkNurseActivity nurse = openSchedules();
        assertEquals("2025-06-03 下午  未预约", visibleTexts(rows(nurse).getChildAt(1)).get(0));
        rows(nurse).getChildAt(0).performClick();
        Intent details = nextStarted();
        assertEquals(OutHospitalInfoActivity.class.getName(), details.getComponent().getClassName());
        // Row 0 opens the details of schedule 6401.
        assertEquals("6401", details.getStringExtra("id"));

        // Row 1 is the unbooked schedule 6402, so its stop button asks for confirmation instead of
        // refusing.
        rows(nurse).getChildAt(1).findViewById(R.id.list_item_stop_layout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(visibleTexts(dialog.getWindow().getDecorView()).contains("确定停诊该排班吗？"));
        // button1 is the dialog's positive button; confirming removes the row and deletes 6402
        // from nurse_schedules.
        dialog.findViewById(android.R.id.button1).performClick();
        waitFor(() -> rows(nurse).getChildCount() == 2);
        assertNull(backend.find("nurse_schedules", "id", "6402"));
    }

    @Test
    public void bookedScheduleCannotBeStopped() {
        WorkNurseActivity nurse = openSchedules();
        // Row 0 is booked, so its stop button shows a toast and no confirmation dialog.
        rows(nurse).getChildAt(0).findViewById(R.id.list_item_stop_layout).performClick();
        assertEquals("该排班已有预约，无法执行停诊操作！", ShadowToast.getTextOfLatestToast());
        // The latest dialog is null when none was ever created, so both cases count as no dialog
        // shown.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void consultationShowsStatusAndRecordsAndApplies() {
        logIn("5");
        WorkNurseAskActivity ask = start(WorkNurseAskActivity.class, null);
        TextView status = ask.findViewById(R.id.nurse_ask_status);
        // The wait needs both the status text and the two record rows before either is read.
        waitFor(() -> "开通状态：未开通".equals(status.getText().toString())
                && ((LinearLayout) ask.findViewById(R.id.nurse_ask_records)).getChildCount() == 2);
        assertTrue(visibleTexts(ask.findViewById(R.id.nurse_ask_records)).contains("2025-05-20 09:30 陈患者\n术后伤口换药咨询"));
        ask.findViewById(R.id.nurse_ask_apply).performClick();
        // Applying moves the status to 审核中, stores status 1 for the nurse and hides the apply
        // button.
        waitFor(() -> "开通状态：审核中".equals(status.getText().toString()));
        assertEquals("1", backend.find("nurse_ask_status", "nurseId", "5").getString("status"));
        assertTrue(ask.findViewById(R.id.nurse_ask_apply).getVisibility() != android.view.View.VISIBLE);
    }

    @Test
    public void consultationShowsThePatientsEvaluations() {
        logIn("5");
        LinearLayout evaluations = start(WorkNurseAskActivity.class, null).findViewById(R.id.nurse_ask_evaluations);
        waitFor(() -> evaluations.getChildCount() == 2);
        assertEquals("2025-05-20 10:30 陈患者\n换药讲得很细致", visibleTexts(evaluations).get(0));
    }

    @Test
    public void chosenConsultationSchedulesAreSubmitted() {
        logIn("5");
        WorkNurseAskActivity ask = start(WorkNurseAskActivity.class, null);
        LinearLayout schedules = ask.findViewById(R.id.nurse_ask_schedule);
        waitFor(() -> schedules.getChildCount() == 3);
        // The first schedule starts checked, so unchecking it shows that removals are submitted
        // too: 6401 ends with askFlag 0 while the newly checked 6403 gets 1.
        assertTrue(((CheckBox) schedules.getChildAt(0)).isChecked());
        ((CheckBox) schedules.getChildAt(0)).setChecked(false);
        ((CheckBox) schedules.getChildAt(2)).setChecked(true);
        ask.findViewById(R.id.nurse_ask_submit).performClick();
        waitFor(() -> "1".equals(backend.find("nurse_schedules", "id", "6403").getString("askFlag")));
        assertEquals("0", backend.find("nurse_schedules", "id", "6401").getString("askFlag"));
        assertEquals("0", backend.find("nurse_schedules", "id", "6402").getString("askFlag"));
    }
}
