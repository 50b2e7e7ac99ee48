// Stand-in for the chat UI kit's session customization: the action buttons a session screen offers
// and, for a team session, the screen its "群聊信息" button opens (with extra "groupId").
package com.netease.nim.uikit.api;

import android.app.Activity;

import com.netease.nim.uikit.business.session.actions.BaseAction;

import java.util.ArrayList;

public class SessionCustomization {

    public ArrayList<BaseAction> actions = new ArrayList<>();

    public Class<? extends Activity> teamInfoActivity;
}
