package com.netease.nim.uikit.common.util;

import com.netease.nim.uikit.common.bean.GroupMemberBean;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class ListUtil {

    /**
     * Sorts the members in place by name, in Chinese collation order.
     */
    public static void sortList(ArrayList<GroupMemberBean> list) {
        final Collator collator = Collator.getInstance(Locale.CHINA);
        Collections.sort(list, (a, b) -> collator.compare(String.valueOf(a.getMemberName()), String.valueOf(b.getMemberName())));
    }
}
