package com.company.linquan.app;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.company.linquan.app.bean.UserInfoBean;
import com.company.linquan.app.constant.AppConstants;
import com.company.linquan.app.util.PrefUtils;
import com.netease.nim.uikit.visitinfo.VisitInfomation;
import com.netease.nimlib.sdk.NIMClient;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubBackend;

/** Base of the app's tests: the stub backend runs in-process, fresh from its seed for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    protected StubBackend backend;

    @Before
    public void startBackend() {
        backend = StubBackend.shared();
        backend.reset();
        // a fresh chat service too: no messages, login or profile left from an earlier test
        try {
            Field services = NIMClient.class.getDeclaredField("services");
            services.setAccessible(true);
            ((Map<?, ?>) services.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Stores what a successful login by the seed doctor with this id leaves behind (the preferences
     * and holders that SplashPresenter.saveLoginInfo fills), for tests that start behind the login.
     */
    public void logIn(String doctorId) {
        JSONObject doctor = backend.find("doctors", "id", doctorId);
        Context context = RuntimeEnvironment.getApplication();
        String file = AppConstants.PREF_FILE;
        PrefUtils.putString(context, file, AppConstants.KEY_PERSON_ID, doctorId);
        PrefUtils.putString(context, file, AppConstants.KEY_MOBILE, doctor.getString("mobile"));
        PrefUtils.putString(context, file, AppConstants.KEY_DEPT_WORKSTATION_ID, doctor.getString("deptWorkstationId"));
        PrefUtils.putString(context, file, AppConstants.KEY_UNIQUE_ID, doctor.getString("uniqueId"));
        PrefUtils.putString(context, file, AppConstants.KEY_CHECK_STATE, doctor.getString("checkState"));
        PrefUtils.putString(context, file, AppConstants.KEY_IS_SUBJECT, doctor.getString("isSubject"));
        PrefUtils.putString(context, file, AppConstants.KEY_ID_TYPE, doctor.getString("idType"));
        PrefUtils.putString(context, file, AppConstants.RECIPE_OPEN, doctor.getString("recipeOpen"));
        UserInfoBean.getInstance().setAccountID(doctor.getString("accountId"));
        UserInfoBean.getInstance().setToken(doctor.getString("token"));
        UserInfoBean.getInstance().setIdType(doctor.getString("idType"));
        VisitInfomation.getInstance().setDoctorId(doctorId);
        VisitInfomation.getInstance().setDeptWorkstationId(doctor.getString("deptWorkstationId"));
        VisitInfomation.getInstance().setIdType(doctor.getString("idType"));
        VisitInfomation.getInstance().setAccountID(doctor.getString("accountId"));
        VisitInfomation.getInstance().setToken(doctor.getString("token"));
        VisitInfomation.getInstance().setFromPatID(doctorId);
    }

    /** Runs the main looper until the condition holds; backend replies arrive from Rx io threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Asserts that a URL the app was given answers 200 with the content type. */
    public static void assertServes(String url, String type) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(url, 200, connection.getResponseCode());
        assertEquals(url, type, connection.getContentType());
    }

    /** Starts and shows the activity that the given intent names. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next activity that the app asked to start, or null. */
    public static Intent nextStarted() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The texts of the shown TextViews under a view, in layout order. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
