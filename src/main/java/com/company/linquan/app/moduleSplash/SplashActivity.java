/*
 * Runs the launch sequence. onCreate prepares the agreement dialog and calls checkAppVersion. With
 * no stored unique id and no agreement flag, checkAppVersion shows the dialog; otherwise it sends
 * the installed version name through SplashPresenter. When the presenter has stored user data,
 * onUserInfoReady starts the NIM login, which LoginCallback handles; when the server rejects the
 * identity, finishActivity opens LoginActivity for a result. A successful return from
 * LoginActivity either rechecks the version or first asks for runtime permissions, and that
 * permission result marks them as requested and rechecks the version.
 */
package com.company.linquan.app.moduleSplash;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.company.linquan.app.R;
import com.company.linquan.app.constant.AppConstants;
import com.company.linquan.app.base.AppCache;
import com.company.linquan.app.base.BaseActivity;
import com.company.linquan.app.bean.UserInfoBean;
import com.company.linquan.app.moduleLogin.LoginActivity;
import com.company.linquan.app.nim.config.preference.Preferences;
import com.company.linquan.app.nim.config.preference.UserPreferences;
import com.company.linquan.app.util.ExitApp;
import com.company.linquan.app.util.ToastUtil;
import com.company.linquan.app.util.PrefUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.support.permission.BaseMPermission;
import com.netease.nim.uikit.support.permission.MPermission;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;

import kr.co.namee.permissiongen.PermissionGen;

public class SplashActivity extends BaseActivity implements SplashView {

    /**
     * Pending NIM login, set by login and cleared by dismissLoginDialog, so LoginCancelListener
     * aborts only a login that is still running.
     */
    AbortableFuture<LoginInfo> loginFuture;
    private String agoraAppId;
    private String appKey;
    // 应用权限
    private static final String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CALL_PHONE
    };


    private View dialogView;
    final String TAG = SplashActivity.class.getSimpleName();


    //显示确认弹出框
    Dialog dialog;


    private void autoLogin() {

        login();
    }

    /**
     * Posts PostAgreementTask to the current thread's looper to run 500 ms later;
     * AgreeClickListener calls this after it stores the agreement.
     */
    final void scheduleHomeNavigation() {
        new Handler().postDelayed(new PostAgreementTask(this), 500);
    }

    /**
     * Applies the stored notification on/off toggle and status bar style to the NIM client once
     * login has succeeded.
     */
    final void syncNotificationConfig() {
        boolean isNotify = UserPreferences.getNotificationToggle();//开关
        NIMClient.toggleNotification(isNotify);

        /**
         * 通知栏消息配置，包括是否被点亮、接收震动等设置
         * 通知样式
         */
        StatusBarNotificationConfig config = UserPreferences.getStatusConfig();
        // With no saved style yet, it falls back to the AppCache default and saves it, so later
        // logins read it from preferences.
        if (null == config) {
            config = AppCache.getNotificationConfig();
            UserPreferences.setStatusConfig(config);
        }
        NIMClient.updateStatusBarNotificationConfig(config);
    }

    private void checkAppVersion() {
        SplashPresenter myPresenter = new SplashPresenter(SplashActivity.this);
        PrefUtils.getString(SplashActivity.this, AppConstants.PREF_FILE, AppConstants.KEY_UNIQUE_ID);
        PrefUtils.getString(SplashActivity.this, AppConstants.PREF_FILE, AppConstants.KEY_AGREEMENT_ACCEPTED);
        String uniq = PrefUtils.getString(SplashActivity.this, AppConstants.PREF_FILE, AppConstants.KEY_UNIQUE_ID);
        String version = "";
        // The agreement dialog appears only when both the unique id and the agreement flag are
        // empty. If either is set, for example after AgreeClickListener stores "yes", the version
        // check runs instead.
        if ("".equals(uniq) && "".equals(PrefUtils.getString(SplashActivity.this, AppConstants.PREF_FILE, AppConstants.KEY_AGREEMENT_ACCEPTED))) {
            showAgreementDialog();
        } else {
            PackageManager manager = getContext().getPackageManager();
            PackageInfo info = null;
            try {
                info = manager.getPackageInfo(getContext().getPackageName(), 0);
                version = info.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                // If the package lookup fails, version stays empty and the request is still sent
                // with an empty versionNo.
                e.printStackTrace();
            }
            // The response reaches LoginSubscriber. It either stores the user data and calls
            // onUserInfoReady, or clears the identity and calls finishActivity.
            myPresenter.loadVersionInfo(version);

        }
    }

    private void startAppChecks() {
        checkAppVersion();
    }


    private void login() {
        // The progress dialog carries LoginCancelListener for cancellation and ignores touches
        // outside it.
        DialogMaker.showProgressDialog(this, null,
                getString(R.string.logining), true, new LoginCancelListener(this)).setCanceledOnTouchOutside(false);


        // Account and token come from UserInfoBean, which SplashPresenter.saveLoginInfo fills
        // before onUserInfoReady leads here.
        final String account = UserInfoBean.getInstance().getAccountID();
        final String token = UserInfoBean.getInstance().getToken();
        // 登录
        loginFuture = NimUIKit.login(new LoginInfo(account, token), new LoginCallback(this, account, token));
    }


    /**
     * Needs dialog and dialogView, which onCreate creates before startAppChecks can reach this
     * method.
     */
    public void showAgreementDialog() {
        TextView btnCancel = dialogView.findViewById(R.id.dialog_item_cancel);
        TextView btnOk = dialogView.findViewById(R.id.dialog_item_sure);
        TextView serveText = dialogView.findViewById(R.id.dialog_item_serve);
        TextView secretText = dialogView.findViewById(R.id.dialog_item_secret);

        serveText.setOnClickListener(new UserAgreementClickListener(this));
        secretText.setOnClickListener(new PrivacyPolicyClickListener(this));
        btnCancel.setOnClickListener(new DisagreeClickListener(this));

        btnOk.setOnClickListener(new AgreeClickListener(this));

        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        //使得点击对话框外部不消失对话框

        dialog.getWindow().setGravity(Gravity.CENTER);
        //设置对话框位置
        android.view.WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        //获取对话框当前的参数值
        lp.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85);
        // 宽度为屏幕宽度的85%
        dialog.getWindow().setAttributes(lp);
        //将属性设置给窗体
        dialog.show();
        // The window animation is set after show. The width set above is 85% of the screen, so a
        // 1080 px wide display gives 918 px.
        dialog.getWindow().setWindowAnimations(R.style.anim_dialog);
    }


    /**
     * Clears loginFuture before closing the progress dialog, so a later cancel finds no login to
     * abort; success, failure and exception all pass through here.
     */
    final void dismissLoginDialog() {
        loginFuture = null;
        DialogMaker.dismissProgressDialog();
    }

    //保存账号信息
    final void saveAccount(String account, String token) {
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
    }


    //申请权限
    private void requestPermissions() {
        // Logs the grant state of each permission before asking. onRequestPermissionsResult does
        // not check request code 100 and reacts to any code.
        BaseMPermission.printMPermissionResult(true, this, PERMISSIONS);
        MPermission.with(this)
                .setRequestCode(100)
                .permissions(PERMISSIONS)
                .request();
    }


    @Override
    public void finishActivity() {
        // Opens LoginActivity with request code 1; onActivityResult acts on its OK or canceled
        // result.
        startActivityForResult(new Intent(this, LoginActivity.class), 1);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showDialog() {
    }

    @Override
    public void dismissDialog() {
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show(this, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onUserInfoReady() {
        autoLogin();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // After a successful login screen, the stored permission flag decides the next step. If
        // permissions were already requested, the version is rechecked. Otherwise they are
        // requested first and onRequestPermissionsResult rechecks afterward.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            PrefUtils.getBoolean(this, AppConstants.PREF_FILE, AppConstants.KEY_PERMISSION_REQUESTED);
            boolean isFirst = PrefUtils.getBoolean(this, AppConstants.PREF_FILE, AppConstants.KEY_PERMISSION_REQUESTED);
            if (isFirst) {
                checkAppVersion();
            } else {
                requestPermissions();
            }
        }

        // Leaving LoginActivity with a canceled result closes the splash screen as well.
        if (requestCode == 1 && resultCode == RESULT_CANCELED) {
            this.finish();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExitApp.getInstance().addActivity(this);
        AppCache.setContext(this);
        setContentView(R.layout.activity_splash);


        //确认弹出框初始化
        dialog = new Dialog(this, R.style.custom_dialog);
        // The dialog and its view must exist before startAppChecks, because checkAppVersion may
        // call showAgreementDialog right away.
        dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_secret, null);
        startAppChecks();


        agoraAppId = getString(R.string.agora_app_id);
        Log.i(TAG, "onClickLogin");
        appKey = "YOUR_APP_KEY";

    }


    @Override
    protected void onDestroy() {
        // Dismisses the agreement dialog so its window does not outlive the activity.
        if (null != dialog) {
            dialog.dismiss();
        }
        super.onDestroy();
        Log.i(TAG, "onDestroy");
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The flag is stored whatever was granted. onActivityResult therefore does not ask again,
        // and the version check runs even if some permissions were denied.
        PrefUtils.putBoolean(this, AppConstants.PREF_FILE, AppConstants.KEY_PERMISSION_REQUESTED, true);
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        checkAppVersion();
    }

    @Override
    protected void onResume() {
        super.onResume();


    }


}
