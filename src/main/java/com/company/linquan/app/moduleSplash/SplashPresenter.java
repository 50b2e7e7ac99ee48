/*
 * Sends the signed identity and version check request and applies its result. loadVersionInfo
 * posts uniqueId and versionNo with a signature, runs the call on the IO scheduler and delivers it
 * on the main thread to LoginSubscriber. On success, saveLoginInfo copies the response into
 * preferences, VisitInfomation and UserInfoBean, initializes SessionHelper and then calls
 * view.onUserInfoReady. On a rejection, clearLoginInfo blanks part of the stored identity.
 */
package com.company.linquan.app.moduleSplash;

import com.company.linquan.app.bean.UserInfoBean;
import com.company.linquan.app.constant.AppConstants;
import com.company.linquan.app.http.HttpApi;
import com.company.linquan.app.http.JSONBean;
import com.company.linquan.app.nim.helper.SessionHelper;
import com.company.linquan.app.util.SignUtil;
import com.company.linquan.app.util.PrefUtils;
import com.netease.nim.uikit.visitinfo.VisitInfomation;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.android.schedulers.AndroidSchedulers;

public class SplashPresenter implements ISplashPresenter {
    /**
     * Shared with LoginSubscriber, which calls the view directly.
     */
    SplashView view;

    public SplashPresenter(SplashView view) {
        this.view = view;
    }

    public void loadVersionInfo(String version) {
        // 把请求内容序列化成json
        view.showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("uniqueId", PrefUtils.getString(view.getContext(), AppConstants.PREF_FILE, AppConstants.KEY_UNIQUE_ID));
        map.put("versionNo", version);
        // The sign argument is computed before put runs, so the signature covers only uniqueId and
        // versionNo and not itself.
        map.put("sign", SignUtil.sign(map)); // 计算签名
        // Round-trips the map through fastjson to get the JSON text sent as the application/json
        // request body.
        com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(com.alibaba.fastjson.JSONObject.toJSONString(map));
        //检测版本信息
        HttpApi.loginById(RequestBody.create(MediaType.parse("application/json"), json.toString()))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginSubscriber(this));
    }

    /**
     * Called by LoginSubscriber on code "1". UserInfoBean's account and token must be set before
     * view.onUserInfoReady, because SplashActivity.login reads them from there.
     */
    void saveLoginInfo(JSONBean jsonBean) {
        PrefUtils.putString(view.getContext(), AppConstants.PREF_FILE, AppConstants.KEY_CLIENT_ID, jsonBean.getClientId());
        PrefUtils.putString(view.getContext(), AppConstants.PREF_FILE, AppConstants.KEY_MOBILE, jsonBean.getMobile());
        PrefUtils.putString(view.getContext(), AppConstants.PREF_FILE, AppConstants.KEY_USER_SIG, jsonBean.getUserSig());//UsersSig
        PrefUtils.putString(view.getContext(), AppConstants.PREF_FILE, AppConstants.KEY_PERSON_ID, jsonBean.getPersonId());
        PrefUtils.putString(view.getContext(), AppConstants.PREF_FILE, AppConstants.KEY_DEPT_WORKSTATION_ID, jsonBean.getDeptWorkstationId());
        PrefUtils.getString(view.getContext(), AppConstants.PREF_FILE, AppConstants.KEY_DEPT_WORKSTATION_ID);
        VisitInfomation.getInstance().setDoctorId(jsonBean.getPersonId());
        VisitInfomation.getInstance().setDeptWorkstationId(jsonBean.getDeptWorkstationId());
        VisitInfomation.getInstance().getDeptWorkstationId();//获取科室工作站Id
        // A non-empty unique id stored here makes the next checkAppVersion skip the agreement
        // dialog.
        PrefUtils.putString(view.getContext(), AppConstants.PREF_FILE, AppConstants.KEY_UNIQUE_ID, jsonBean.getUniqueId());
        PrefUtils.putString(view.getContext(), AppConstants.PREF_FILE, AppConstants.KEY_CHECK_STATE, jsonBean.getCheckState());
        PrefUtils.putString(view.getContext(), AppConstants.PREF_FILE, AppConstants.KEY_IS_SUBJECT, jsonBean.getIsSubject());
        PrefUtils.putString(view.getContext(), AppConstants.PREF_FILE, AppConstants.RECIPE_OPEN, jsonBean.getRecipeOpen());

        UserInfoBean.getInstance().setAccountID(jsonBean.getAccountId());
        UserInfoBean.getInstance().setToken(jsonBean.getToken());
        UserInfoBean.getInstance().setIdType(jsonBean.getIdType());

        PrefUtils.putString(view.getContext(), AppConstants.PREF_FILE, AppConstants.KEY_ID_TYPE, jsonBean.getIdType());

        VisitInfomation.getInstance().setIdType(jsonBean.getIdType());
        VisitInfomation.getInstance().setAccountID(jsonBean.getAccountId());
        VisitInfomation.getInstance().setToken(jsonBean.getToken());
        VisitInfomation.getInstance().setFromPatID(jsonBean.getPersonId());

        // SessionHelper is initialized before the callback that starts the NIM login.
        SessionHelper.init();
        view.onUserInfoReady();
    }

    /**
     * Blanks the user sig, person id, unique id and check state, but not the agreement flag. After
     * agreeing ("yes"), the next launch still skips the dialog and sends an empty uniqueId.
     */
    final void clearLoginInfo() {
        PrefUtils.putString(view.getContext(), AppConstants.PREF_FILE, AppConstants.KEY_USER_SIG, "");
        PrefUtils.putString(view.getContext(), AppConstants.PREF_FILE, AppConstants.KEY_PERSON_ID, "");
        PrefUtils.putString(view.getContext(), AppConstants.PREF_FILE, AppConstants.KEY_UNIQUE_ID, "");
        PrefUtils.putString(view.getContext(), AppConstants.PREF_FILE, AppConstants.KEY_CHECK_STATE, "");
    }
}
