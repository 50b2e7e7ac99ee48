package com.company.linquan.app.view;

import android.content.Context;
import android.util.AttributeSet;

import com.netease.nim.uikit.common.view.NimSearchBar;

/**
 * The app's one-line search field: the chat UI kit's search bar, under the listener name the app's
 * screens use.
 */
public class SearchBar extends NimSearchBar {

    public SearchBar(Context context) {
        super(context);
    }

    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface SearchTextChangeListener extends OnEditTextDataChanged {
    }
}
