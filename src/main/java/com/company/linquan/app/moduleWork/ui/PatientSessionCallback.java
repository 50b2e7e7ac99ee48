/*
 * Handles the result of a message query for a patient. A null or empty list only shows a toast;
 * otherwise it opens a one-to-one chat with the patient's wyyId.
 */
package com.company.linquan.app.moduleWork.ui;

import com.company.linquan.app.bean.UserInfoBean;
import com.company.linquan.app.constant.AppConstants;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.visitinfo.VisitInfomation;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

class PatientSessionCallback extends RequestCallbackWrapper<List<IMMessage>> {
        final PatientInfoActivity activity;

        PatientSessionCallback(PatientInfoActivity activity){this.activity=activity;}

        @Override
        public void onResult(int code, List<IMMessage> messages, Throwable exception) {
            // The result code and exception are not checked; only whether messages holds entries
            // decides the branch.
            if (messages == null || messages.size()<=0){
                activity.showToast("当前没有服务，无法联系该患者");
            }else {
                // The wyyId goes into both singletons, and the three AppConstants session lists
                // are replaced with empty ones, before the chat opens, so the new session starts
                // without entries left from an earlier one.
                UserInfoBean.getInstance().setWyyID(activity.wyyId);
                VisitInfomation.getInstance().setWyyID(activity.wyyId);
                AppConstants.sessionCacheList=new ArrayList<>();
                AppConstants.sessionExtraList=new ArrayList<>();
                AppConstants.sessionTempList=new ArrayList<>();
                NimUIKit.startP2PSession(activity, activity.wyyId);
            }
        }
    }
