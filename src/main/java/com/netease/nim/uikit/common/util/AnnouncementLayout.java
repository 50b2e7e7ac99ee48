package com.netease.nim.uikit.common.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Container of the group announcement card (icon and title, divider, text); a LinearLayout that
 * takes the message bubble as its background.
 */
public class AnnouncementLayout extends LinearLayout {

    public AnnouncementLayout(Context context) {
        super(context);
    }

    public AnnouncementLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
