/*
 * Robolectric tests that drive AccountActivity through clicks and text entry, then check the
 * effects through toasts, dialogs, list contents and records in the backend. Each test logs in a
 * doctor id through open(), starts the activity and waits with waitFor, because the results arrive
 * after the click returns. The expected values, such as the 王医生 card text or the 2024-05 income
 * rows, depend on the backend data for doctors "1" and "3".
 */
package com.company.linquan.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.company.linquan.app.moduleCenter.ui.AccountActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

public class AccountTest extends AppTestSupport {

    /**
     * logIn runs before start, so the activity is created for that doctor; start returns the
     * created activity.
     */
    private AccountActivity open(String doctorId) {
        logIn(doctorId);
        return start(AccountActivity.class, new Intent());
    }

    /**
     * Waits until the latest toast reads exactly text; only the latest one counts, so an older
     * toast with the same words does not pass.
     */
    private static void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void pickedPictureIsUploadedAndBecomesTheChatAvatar() throws Exception {
        // An IM login is needed as well as the app login, because the check at the end reads the
        // avatar from doc1's IM user info.
        NIMClient.getService(AuthService.class).login(new LoginInfo("doc1", "token-doc1"));
        // Blocks until the SDK reports doc1 as logged in, so the upload does not start before the
        // IM session exists.
        waitFor(() -> "doc1".equals(NIMClient.getService(AuthService.class).getLoginAccount()));
        AccountActivity activity = open("1");
        // Writes a real 8×8 PNG so the uploaded byte count can be compared with the file's length.
        File picture = File.createTempFile("head", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        activity.findViewById(R.id.account_head).performClick();
        // Tapping the head view must start a picker for a result; its intent is checked, then
        // answered with the temp file's Uri as if the user had chosen it.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // Waits for the success toast before reading the backend records.
        toast("头像更新成功");
        String url = backend.find("doctors", "id", "1").getString("headUrl");
        // The stored content is Base64 text; its decoded length must equal the picture file's
        // size.
        assertEquals(picture.length(), java.util.Base64.getDecoder()
                .decode(backend.find("headFiles", "doctorId", "1").getString("content")).length);
        Map<UserInfoFieldEnum, Object> info = NIMClient.getService(UserService.class).getUserInfo("doc1");
        // The avatar in the IM user info must be the same address the backend saved as headUrl.
        assertEquals(url, info.get(UserInfoFieldEnum.AVATAR));
        // That address must serve the image with the image/png type.
        assertServes(url, "image/png");
    }

    @Test
    public void versionCheckSaysLatestWhenTheBackendHasNoNewerVersion() {
        // With no newer entry in appVersions, tapping the version row gives a toast instead of a
        // dialog.
        open("1").findViewById(R.id.account_version).performClick();
        toast("当前版本已经是最新版本");
    }

    @Test
    public void versionCheckOffersANewerVersion() {
        // Inserts a version newer than the app's; its number 1.1 must appear in the dialog title.
        JSONObject newer = new JSONObject();
        newer.put("versionAndroid", "2");
        newer.put("versionNumberAndroid", "1.1");
        newer.put("downUrlAndroid", "http://127.0.0.1/app/doctor-1.1.apk");
        // isForceAndroid "0" marks the update as optional, which the test checks by expecting a
        // visible negative button.
        newer.put("isForceAndroid", "0");
        backend.insert("appVersions", newer);
        open("1").findViewById(R.id.account_version).performClick();

        // The dialog appears only after the click returns, so the test polls until it exists.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本 1.1", shadowOf(dialog).getTitle().toString());
        assertEquals(View.VISIBLE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
    }

    @Test
    public void businessCardShowsTheDoctor() {
        AccountActivity activity = open("1");
        TextView card = activity.findViewById(R.id.account_card);
        waitFor(() -> card.getText().length() > 0);
        // Expected format: name, two spaces, title, a newline, then the department.
        assertEquals("王医生  主任医师\n内科", card.getText().toString());
    }

    @Test
    public void feedbackReachesTheBackend() {
        AccountActivity activity = open("1");
        ((EditText) activity.findViewById(R.id.account_feedback_title)).setText("建议");
        ((EditText) activity.findViewById(R.id.account_feedback_content)).setText("希望增加夜间模式");
        // Title and content are both filled before submitting, but only the content is checked, on
        // the feedbacks record found by personID "1".
        activity.findViewById(R.id.account_feedback).performClick();

        toast("提交成功，感谢您的反馈");
        assertEquals("希望增加夜间模式", backend.find("feedbacks", "personID", "1").getString("content"));
    }

    @Test
    public void incomeListShowsTheFilteredRowsAndTotal() {
        AccountActivity activity = open("1");
        ((EditText) activity.findViewById(R.id.account_profit_date)).setText("2024-05");
        ((Spinner) activity.findViewById(R.id.account_profit_state)).setSelection(1);
        ((Spinner) activity.findViewById(R.id.account_profit_type)).setSelection(1);
        // Filters: the month 2024-05 and the second entry of both the state and the type spinners.
        activity.findViewById(R.id.account_profit).performClick();

        View list = activity.findViewById(R.id.account_profit_list);
        // Three texts are expected: the two matching rows plus their total, 30.00 + 25.50 = 55.50.
        waitFor(() -> visibleTexts(list).size() == 3);
        assertEquals(java.util.Arrays.asList("2024-05-03  图文问诊  30.00元", "2024-05-20  图文问诊  25.50元", "合计：55.50元"),
                visibleTexts(list));
    }

    @Test
    public void incomeListPagesAtItsEndAndRestartsOnANewQuery() {
        AccountActivity activity = open("1");
        ((EditText) activity.findViewById(R.id.account_profit_date)).setText("2024-05");
        // Only the month is set here, so both spinners keep their defaults.
        activity.findViewById(R.id.account_profit).performClick();
        RecyclerView list = activity.findViewById(R.id.account_profit_recycler);
        // The first page holds 10 rows and scrolling to the end loads one more, giving 11 rows in
        // 2024-05 under the default filters.
        waitFor(() -> PictureTest.count(list) == 10);
        PictureTest.scrollToEnd(list);
        waitFor(() -> PictureTest.count(list) == 11);
        // A new query replaces the list with a fresh first page instead of appending to it, so the
        // count falls back to 10.
        activity.findViewById(R.id.account_profit).performClick();
        waitFor(() -> PictureTest.count(list) == 10);
    }

    @Test
    public void stopSignTurnsAutoSigningOffAndRefusesTwice() {
        AccountActivity activity = open("1");
        // The first stop must set autoSign to "0" in doctorSettings for doctor 1.
        activity.findViewById(R.id.account_stop_sign).performClick();
        toast("已停止自动签名");
        assertEquals("0", backend.find("doctorSettings", "doctorId", "1").getString("autoSign"));

        // A second stop is refused with a different toast, because signing is already off.
        activity.findViewById(R.id.account_stop_sign).performClick();
        toast("未开启自动签名");
    }

    @Test
    public void stampImageIsShownOrItsAbsenceTold() {
        AccountActivity activity = open("1");
        activity.findViewById(R.id.account_stamp).performClick();
        // The view's visibility and its drawable are awaited separately.
        waitFor(() -> activity.findViewById(R.id.account_stamp_image).getVisibility() == View.VISIBLE);
        waitFor(() -> ((ImageView) activity.findViewById(R.id.account_stamp_image)).getDrawable() != null);

        // Doctor "3" has no stamp, so the same tap gives a toast instead of an image.
        open("3").findViewById(R.id.account_stamp).performClick();
        toast("暂无签章");
    }
}
