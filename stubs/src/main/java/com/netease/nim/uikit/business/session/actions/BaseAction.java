// Stand-in for the chat UI kit's session action: a button (its title) on the session screen; a tap
// runs onClick() with that screen as getActivity().
package com.netease.nim.uikit.business.session.actions;

import android.app.Activity;

public abstract class BaseAction {

    private final int titleId;
    private Activity activity;

    protected BaseAction(int iconResId, int titleId) {
        this.titleId = titleId;
    }

    public abstract void onClick();

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public int getTitleId() {
        return titleId;
    }
}
