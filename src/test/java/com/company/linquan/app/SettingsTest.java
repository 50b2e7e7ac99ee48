/*
 * Tests screens reached from the account page and from work lists: referral details,
 * out-of-hospital bookings, the free-clinic setting, private-doctor records, team detail and the
 * agreement screen. fromAccount logs in as doctor 1 and taps an entry on AccountActivity.
 * startNext then builds whatever activity the tap's intent names, found by class name. close taps
 * the header's back image and asserts that the screen is finishing.
 */
package com.company.linquan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.company.linquan.app.moduleCenter.ui.AccountActivity;
import com.company.linquan.app.moduleWork.ui.ApplyAgreementActivity;
import com.company.linquan.app.moduleWork.ui.OutHospitalInfoActivity;
import com.company.linquan.app.moduleWork.ui.WorkChangeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

public class SettingsTest extends AppTestSupport {

    /** Opens the screen that the account screen's entry starts. */
    private Activity fromAccount(int entry) throws Exception {
        logIn("1");
        start(AccountActivity.class, new Intent()).findViewById(entry).performClick();
        return startNext();
    }

    private static Activity startNext() throws Exception {
        Intent next = nextStarted();
        // asSubclass throws ClassCastException if the named class is not an Activity. This lets
        // the helper open any screen a tap leads to without naming it.
        return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    private static void close(Activity activity) {
        activity.findViewById(R.id.head_top_image).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void referralRowOpensItsDetails() throws Exception {
        logIn("1");
        WorkChangeActivity list = start(WorkChangeActivity.class, new Intent());
        LinearLayout rows = list.findViewById(R.id.work_change_list);
        waitFor(() -> rows.getChildCount() == 2);
        // A referral row joins patient, hospital and status with two spaces.
        assertEquals("陈患者  市第一人民医院  待接收", visibleTexts(rows).get(0));

        // Row 1 is opened, and its details must list the referral reason.
        rows.getChildAt(1).performClick();
        Activity info = startNext();
        assertTrue(visibleTexts(info.findViewById(R.id.change_info_list)).contains("转诊原因：血糖波动大"));
        close(info);
        close(list);
    }

    @Test
    public void outHospitalInfoShowsTheScheduleBookings() {
        logIn("5");
        Activity info = start(OutHospitalInfoActivity.class, new Intent().putExtra("id", "6401"));
        View rows = info.findViewById(R.id.out_hospital_info_list);
        waitFor(() -> visibleTexts(rows).size() == 2);
        // Each booking row holds two lines: patient and service, then time and address.
        assertEquals("陈患者  上门换药\n2024-05-10 09:00  幸福小区3栋2单元", visibleTexts(rows).get(0));
        close(info);
    }

    @Test
    public void freeClinicSwitchSurvivesReopening() throws Exception {
        Activity setting = fromAccount(R.id.account_setting_free);
        CheckBox check = setting.findViewById(R.id.setting_free_check);
        // The setting screen shows a dialog while it loads. Waiting for the dialog to close means
        // the checkbox is changed after loading.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        check.setChecked(true);
        setting.findViewById(R.id.setting_free_save).performClick();
        // Saving writes freeFlag "1" into doctor 1's doctorSettings row.
        waitFor(() -> "1".equals(backend.find("doctorSettings", "doctorId", "1").getString("freeFlag")));
        close(setting);

        // Reopening through the account page must read the saved flag back into a new checkbox.
        CheckBox again = fromAccount(R.id.account_setting_free).findViewById(R.id.setting_free_check);
        waitFor(again::isChecked);
    }

    @Test
    public void privateDoctorRecordsAreListedPageByPage() throws Exception {
        Activity records = fromAccount(R.id.account_setting_private);
        RecyclerView rows = records.findViewById(R.id.setting_private_list);
        // The first page holds 10 records. Scrolling to the end loads one more, for 11 in all.
        waitFor(() -> PictureTest.count(rows) == 10);
        // The first three texts of row 0 are patient, service period and fee.
        assertEquals(Arrays.asList("陈患者", "2024-05-01至2024-07-31", "¥300.00"), visibleTexts(rows).subList(0, 3));
        PictureTest.scrollToEnd(rows);
        waitFor(() -> PictureTest.count(rows) == 11);
        close(records);
    }

    @Test
    public void teamDetailOpensAndCloses() throws Exception {
        Activity team = fromAccount(R.id.account_team_detail);
        assertEquals(Arrays.asList("团队详情"), visibleTexts(team.findViewById(R.id.head_layout)));
        close(team);
    }

    @Test
    public void applyAgreementButtonCloses() {
        // The screen is built directly by Robolectric, with no login and no intent.
        Activity apply = Robolectric.buildActivity(ApplyAgreementActivity.class).setup().get();
        apply.findViewById(R.id.apply_agreement_btn).performClick();
        assertTrue(apply.isFinishing());
    }
}
