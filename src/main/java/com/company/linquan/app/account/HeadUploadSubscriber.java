/*
 * Handles the avatar-upload response: unlike the other handlers here, success is code "0", whose
 * data value is written as the AVATAR field of the IM SDK user profile, with HeadUpdateCallback
 * reporting the outcome; other codes show the server message. Completion or error closes the
 * upload dialog.
 */
package com.company.linquan.app.account;

import android.util.Log;

import com.company.linquan.app.http.JSONUploadHead;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import java.util.HashMap;
import java.util.Map;

class HeadUploadSubscriber extends rx.Subscriber<JSONUploadHead> {

    final HeadUploadPresenter parent;

    HeadUploadSubscriber(HeadUploadPresenter parent){
        this.parent = parent;
    }

    @Override
    public void onCompleted() {
        Log.i("onCompleted", "onCompleted");
        this.parent.view.dismissDialog();
    }

    @Override
    public void onError(Throwable e) {
        this.parent.view.dismissDialog();
        Log.i("Throwable", e.toString());
    }

    @Override
    public void onNext(JSONUploadHead json) {
        Log.i("onNext", "onNext");
        if ("0".equals(json.getCode())) {
            // Capacity 1 fits the single field being set.
            Map<UserInfoFieldEnum, Object> param = new HashMap<UserInfoFieldEnum, Object>(1);
            param.put(UserInfoFieldEnum.AVATAR, json.getData());
            NIMClient.getService(UserService.class).updateUserInfo(param)
                    .setCallback(new HeadUpdateCallback(this));
        } else {
            this.parent.view.showToast(json.getMsgBox());
        }
    }
}
