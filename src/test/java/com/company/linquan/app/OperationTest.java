/*
 * Tests the operation booking history reached from the operation entry screen. It covers filtering
 * the five bookings by state and by a start and end date range, and refusing an end date before
 * the start. It also covers confirming a pending booking through a second activity and calling a
 * booking's contact. Helpers drive the filter list dialog and the date picker dialog as a user
 * would, and each test then waits for the list to reload.
 */
package com.company.linquan.app;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.company.linquan.app.moduleWork.ui.ConfirmOperationActivity;
import com.company.linquan.app.moduleWork.ui.OperationHistoryActivity;
import com.company.linquan.app.moduleWork.ui.WorkOperationActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OperationTest extends AppTestSupport {

    private OperationHistoryActivity openHistory() {
        logIn("1");
        WorkOperationActivity entry = start(WorkOperationActivity.class, null);
        entry.findViewById(R.id.operation_history).performClick();
        Intent intent = nextStarted();
        assertEquals(OperationHistoryActivity.class.getName(), intent.getComponent().getClassName());
        OperationHistoryActivity history = start(OperationHistoryActivity.class, intent);
        waitFor(() -> list(history).getChildCount() == 5);
        return history;
    }

    private static LinearLayout list(OperationHistoryActivity history) {
        return history.findViewById(R.id.operation_list);
    }

    private static List<String> rows(OperationHistoryActivity history) {
        // Visible texts include the row buttons' labels, such as 审核 and 拨打, as separate entries
        // beside each row's text.
        return visibleTexts(list(history));
    }

    private static void pickFilter(OperationHistoryActivity history, int option) {
        history.findViewById(R.id.operation_filter).performClick();
        // The filter dialog's content holds the option ListView as its first child. Option 0 lists
        // every state, and options 1 to 4 each keep one state.
        ListView options = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        options.performItemClick(null, option, option);
    }

    private static void pickDate(OperationHistoryActivity history, int viewId, int year, int month, int day) {
        history.findViewById(viewId).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so March 10, 2025 is set as updateDate(2025, 2, 10).
        datePicker(dialog.getWindow().getDecorView()).updateDate(year, month - 1, day);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
    }

    private static DatePicker datePicker(View view) {
        if (view instanceof DatePicker) {
            return (DatePicker) view;
        }
        // Depth-first search of the dialog's views. For a view that is not a ViewGroup the loop
        // runs zero times and null is returned.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            DatePicker found = datePicker(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void historyListsBookingsNarrowedByStateAndDates() {
        OperationHistoryActivity history = openHistory();
        assertTrue(rows(history).contains("陈患者 阑尾切除术\n2025-03-05 待审核"));
        // Index 0 is never used by the loop, which starts at 1; the counts 2, 1, 1, 1 add up to
        // the five bookings.
        String[] states = {"", "待审核", "已预约", "已取消", "已拒绝"};
        int[] counts = {0, 2, 1, 1, 1};
        for (int option = 1; option < states.length; option++) {
            pickFilter(history, option);
            final int count = counts[option];
            final String state = states[option];
            waitFor(() -> list(history).getChildCount() == count
                    && rows(history).stream().allMatch(row -> row.endsWith(state) || row.equals("审核") || row.equals("拨打")));
        }
        // 全部 lists every state again
        pickFilter(history, 0);
        waitFor(() -> list(history).getChildCount() == 5);
        pickDate(history, R.id.operation_start_date, 2025, 3, 10);
        pickDate(history, R.id.operation_end_date, 2025, 4, 30);
        // From 2025-03-10 to 2025-04-30, three of the five bookings remain.
        waitFor(() -> list(history).getChildCount() == 3);
        assertEquals("2025-04-30", ((android.widget.TextView) history.findViewById(R.id.operation_end_date)).getText().toString());
    }

    @Test
    public void endDateBeforeStartIsRefused() {
        OperationHistoryActivity history = openHistory();
        pickDate(history, R.id.operation_start_date, 2025, 4, 1);
        // Setting only the start date of 2025-04-01 already leaves three rows.
        waitFor(() -> list(history).getChildCount() == 3);
        pickDate(history, R.id.operation_end_date, 2025, 3, 1);
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());
        // The refused end date leaves the label at its 结束时间 placeholder.
        assertEquals("结束时间", ((android.widget.TextView) history.findViewById(R.id.operation_end_date)).getText().toString());
    }

    @Test
    public void confirmingPendingBookingChangesItsState() {
        OperationHistoryActivity history = openHistory();
        list(history).getChildAt(0).findViewById(R.id.list_item_confirm).performClick();
        // The confirm button starts ConfirmOperationActivity for a result, carrying booking id
        // 6001.
        Intent intent = Shadows.shadowOf(history).getNextStartedActivityForResult().intent;
        assertEquals("6001", intent.getStringExtra("bespeakId"));
        ConfirmOperationActivity confirm = start(ConfirmOperationActivity.class, intent);
        confirm.findViewById(R.id.confirm_operation_agree).performClick();
        waitFor(confirm::isFinishing);
        // Agreeing stores bespeakState 2 and finishes the confirm screen.
        assertEquals("2", backend.find("operation_bespeaks", "bespeakId", "6001").getString("bespeakState"));
        // The two activities are driven separately, so the confirm screen's result code is handed
        // back to the history by hand. That makes the history reload and show 已预约.
        Shadows.shadowOf(history).receiveResult(intent, Shadows.shadowOf(confirm).getResultCode(), null);
        waitFor(() -> rows(history).contains("陈患者 阑尾切除术\n2025-03-05 已预约"));
    }

    @Test
    public void callButtonDialsTheContactPhone() {
        OperationHistoryActivity history = openHistory();
        list(history).getChildAt(1).findViewById(R.id.list_item_operation_call).performClick();
        Intent call = Shadows.shadowOf(history).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900006002", call.getDataString());
    }
}
