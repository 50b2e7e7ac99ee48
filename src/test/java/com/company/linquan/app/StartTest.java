/*
 * Tests app start: the agreement dialog on SplashActivity, the login form, and what the splash
 * does with a stored unique id. State passes between steps through the preferences file (read by
 * pref, written with PrefUtils.putString), through the backend, and through the chat SDK's login
 * account. In the full login path the order matters. The splash starts LoginActivity for a result
 * with request code 1. The test feeds that result back and grants the permission request with code
 * 100, and only then does HomeActivity start. started() consumes started intents until one for the
 * wanted class appears.
 */
package com.company.linquan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.company.linquan.app.constant.AppConstants;
import com.company.linquan.app.moduleHome.HomeActivity;
import com.company.linquan.app.moduleLogin.LoginActivity;
import com.company.linquan.app.moduleSplash.SplashActivity;
import com.company.linquan.app.moduleWeb.WebActivity;
import com.company.linquan.app.util.PrefUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

public class StartTest extends AppTestSupport {

    private static String pref(String key) {
        return PrefUtils.getString(RuntimeEnvironment.getApplication(), AppConstants.PREF_FILE, key);
    }

    /** Waits until the app starts an activity of the given class, and returns its intent. */
    private static Intent started(Class<?> type) {
        // A one-element array lets the lambda keep the match, because captured locals must be
        // effectively final. Each poll consumes one intent, so intents that do not match are
        // dropped.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent intent = nextStarted();
            if (intent != null && intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                found[0] = intent;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static Dialog agreementDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static LoginActivity submit(String mobile, String password) {
        LoginActivity login = start(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.login_mobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_submit).performClick();
        return login;
    }

    @Test
    public void agreeingOnFirstRunOpensTheLoginForm() {
        SplashActivity splash = start(SplashActivity.class, new Intent());
        Dialog dialog = agreementDialog();
        assertTrue(visibleTexts(dialog.getWindow().getDecorView()).containsAll(Arrays.asList("同意", "不同意", "《隐私政策》")));
        dialog.findViewById(R.id.dialog_item_sure).performClick();
        // The login form is checked only after the main looper has idled for 500ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ShadowActivity.IntentForResult forResult = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), forResult.intent.getComponent().getClassName());
        assertEquals(1, forResult.requestCode);
        // Agreeing stores "yes" under the agreement key. Disagreeing, tested next, leaves it
        // empty.
        assertEquals("yes", pref(AppConstants.KEY_AGREEMENT_ACCEPTED));
    }

    @Test
    public void disagreeingClosesTheApp() {
        SplashActivity splash = start(SplashActivity.class, new Intent());
        agreementDialog().findViewById(R.id.dialog_item_cancel).performClick();
        assertTrue(splash.isFinishing());
        assertEquals("", pref(AppConstants.KEY_AGREEMENT_ACCEPTED));
    }

    @Test
    public void privacyAndAgreementLinksOpenTheirWebPages() throws Exception {
        start(SplashActivity.class, new Intent());
        agreementDialog().findViewById(R.id.dialog_item_secret).performClick();
        Intent intent = started(WebActivity.class);
        assertEquals(AppConstants.BASE_URL + "/agreement/FYagreement3.html", intent.getStringExtra("url"));
        // The linked URL is also fetched from the backend, so the page the dialog points to must
        // really be served as HTML.
        assertServes(intent.getStringExtra("url"), "text/html");
        WebActivity web = start(WebActivity.class, intent);
        assertTrue(visibleTexts(web.getWindow().getDecorView()).contains("隐私政策"));
        // The agreement dialog is still the latest one after the web screen is built, so the
        // service-terms link is tapped on it.
        agreementDialog().findViewById(R.id.dialog_item_serve).performClick();
        assertServes(started(WebActivity.class).getStringExtra("url"), "text/html");
    }

    @Test
    public void loggingInEndsOnHomeAndTheNextLaunchGoesStraightThere() {
        SplashActivity splash = start(SplashActivity.class, new Intent());
        agreementDialog().findViewById(R.id.dialog_item_sure).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ShadowActivity.IntentForResult forResult = shadowOf(splash).getNextStartedActivityForResult();

        LoginActivity login = submit("13800000001", "123456");
        waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // Logging in with this mobile and password stores unique-doc1.
        assertEquals("unique-doc1", pref(AppConstants.KEY_UNIQUE_ID));

        // The login result goes back to the splash with the original request intent. The splash
        // then asks for permissions with request code 100.
        shadowOf(splash).receiveResult(forResult.intent, Activity.RESULT_OK, null);
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        // new int[length] is all zeros, which equals PackageManager.PERMISSION_GRANTED, so every
        // requested permission reads as granted.
        splash.onRequestPermissionsResult(100, request.requestedPermissions, new int[request.requestedPermissions.length]);
        started(HomeActivity.class);
        assertTrue(splash.isFinishing());
        // Once home starts, chat is logged in as doc1, and the person id, person type and recipe
        // flag are stored.
        assertEquals("doc1", NIMClient.getService(AuthService.class).getLoginAccount());
        assertEquals("1", pref(AppConstants.KEY_PERSON_ID));
        assertEquals("0", pref(AppConstants.PERSON_TYPE));
        assertEquals("1", pref(AppConstants.RECIPE_OPEN));

        // With a unique id stored, a second launch shows no agreement dialog and goes straight to
        // HomeActivity.
        SplashActivity next = start(SplashActivity.class, new Intent());
        started(HomeActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog == null || !dialog.isShowing());
        assertTrue(next.isFinishing());
    }

    @Test
    public void wrongPasswordStaysOnTheFormWithTheMessage() {
        LoginActivity login = submit("13800000001", "654321");
        waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!login.isFinishing());
        // A failed login leaves the unique id empty.
        assertEquals("", pref(AppConstants.KEY_UNIQUE_ID));
    }

    @Test
    public void aStaleUniqueIdLeadsBackToTheLoginForm() {
        // "gone" is an id the backend does not recognise, so the splash clears it and starts the
        // login form.
        PrefUtils.putString(RuntimeEnvironment.getApplication(), AppConstants.PREF_FILE, AppConstants.KEY_UNIQUE_ID, "gone");
        SplashActivity splash = start(SplashActivity.class, new Intent());
        waitFor(() -> shadowOf(splash).peekNextStartedActivityForResult() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertEquals("", pref(AppConstants.KEY_UNIQUE_ID));
    }

    @Test
    public void aFailedVersionCheckShowsTheMessageAndTheLoginForm() {
        PrefUtils.putString(RuntimeEnvironment.getApplication(), AppConstants.PREF_FILE, AppConstants.KEY_UNIQUE_ID, "unique-doc1");
        int port = backend.port();
        // The port is saved so that the finally block can restart the backend on it even if an
        // assertion fails.
        backend.stop();
        try {
            SplashActivity splash = start(SplashActivity.class, new Intent());
            waitFor(() -> shadowOf(splash).peekNextStartedActivityForResult() != null);
            assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivityForResult().intent.getComponent().getClassName());
            assertEquals(splash.getString(R.string.login_exception), ShadowToast.getTextOfLatestToast());
            // The stored id survives a failed check, unlike the stale-id case above, where it is
            // cleared.
            assertEquals("unique-doc1", pref(AppConstants.KEY_UNIQUE_ID));
        } finally {
            backend.start(port);
        }
    }

    @Test
    public void backDuringTheChatLoginAbortsIt() {
        PrefUtils.putString(RuntimeEnvironment.getApplication(), AppConstants.PREF_FILE, AppConstants.KEY_UNIQUE_ID, "unique-doc1");
        SplashActivity splash = start(SplashActivity.class, new Intent());
        String logining = splash.getString(R.string.logining);
        // The chat-login dialog is identified by its logining text, not just by being the latest
        // dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(logining));
        ShadowDialog.getLatestDialog().onBackPressed();
        // A 1.5s wall-clock wait gives an aborted login time to go on if it were going to. After
        // it, nothing may have started and no chat account may be set.
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end);
        assertNull(nextStarted());
        assertNull(NIMClient.getService(AuthService.class).getLoginAccount());
        assertTrue(!splash.isFinishing());
    }

    @Test
    public void aRefusedChatLoginShowsTheMessageAndStays() {
        // An empty token for doctor 3 makes the chat login fail, so the splash shows login_failed
        // and stays open.
        backend.find("doctors", "id", "3").put("token", "");
        PrefUtils.putString(RuntimeEnvironment.getApplication(), AppConstants.PREF_FILE, AppConstants.KEY_UNIQUE_ID, "unique-doc3");
        SplashActivity splash = start(SplashActivity.class, new Intent());
        String failed = splash.getString(R.string.login_failed);
        waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!splash.isFinishing());
    }
}
