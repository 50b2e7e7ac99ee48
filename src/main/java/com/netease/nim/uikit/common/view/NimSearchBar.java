/*
 * Builds a single-line search field with a hint, in code, and passes each edit to an optional
 * listener, split by whether the text became empty. Callers read the query through getRequestKey.
 * Unlike NimDelEditText it has no clear button, and its listener type is its own nested interface.
 */
package com.netease.nim.uikit.common.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A one-line search field. Each edit tells the listener whether the text is now empty.
 */
public class NimSearchBar extends LinearLayout {

    private final EditText editText;
    private OnEditTextDataChanged listener;

    public NimSearchBar(Context context) {
        this(context, null);
    }

    public NimSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setHint("搜索");
        editText.setBackground(null);
        // Width 0 with weight 1 makes the field fill the bar.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With no listener set, an edit only changes the text.
                if (listener == null) {
                    return;
                }
                // Emptiness is tested on the raw text while getRequestKey trims, so "  " reports
                // onTextChanged yet yields an empty key.
                if (s.length() == 0) {
                    listener.onTextisEmpty();
                } else {
                    listener.onTextChanged();
                }
            }
        });
    }

    /**
     * Sets the background of the bar, not of the field; the field's own background was cleared, so
     * only this drawable shows.
     */
    public void setLayoutStyle(int drawableRes) {
        setBackgroundResource(drawableRes);
    }

    public void setOnEditTextDataChanged(OnEditTextDataChanged listener) {
        this.listener = listener;
    }

    public String getRequestKey() {
        // Surrounding whitespace is dropped; for example, " ab " gives "ab".
        return editText.getText().toString().trim();
    }

    public interface OnEditTextDataChanged {
        void onTextChanged();

        void onTextisEmpty();
    }
}
