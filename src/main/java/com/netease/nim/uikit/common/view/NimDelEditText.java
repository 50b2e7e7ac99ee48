/*
 * Builds a text field with a trailing clear button entirely in code: a weighted EditText fills the
 * row and a ✕ label sits at its end. One TextWatcher shows the label only while there is text and
 * forwards every edit to the optional listener. Clearing with the button, typing and setText all
 * pass through that watcher, so they produce the same callbacks.
 */
package com.netease.nim.uikit.common.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A one-line text field with a clear button (shown while there is text). Each edit tells the
 * listener whether the text is now empty.
 */
public class NimDelEditText extends LinearLayout {

    private final EditText editText;
    private final TextView clear;
    private OnEditTextDataChanged listener;

    public NimDelEditText(Context context) {
        this(context, null);
    }

    public NimDelEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setBackground(null);
        // Width 0 with weight 1 lets the field take all the space the clear label leaves.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        clear = new TextView(context);
        clear.setText("✕");
        clear.setPadding(20, 0, 20, 0);
        // The label starts hidden because the field starts empty; afterTextChanged keeps it in
        // step after that.
        clear.setVisibility(GONE);
        clear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing through the field fires afterTextChanged, which hides this label and
                // calls onTextIsEmpty.
                editText.setText("");
            }
        });
        addView(clear);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Visibility is updated before the listener check, so the button still shows and
                // hides when no listener is set.
                clear.setVisibility(s.length() == 0 ? GONE : VISIBLE);
                if (listener == null) {
                    return;
                }
                // Empty text goes to onTextIsEmpty and any other text to onTextChanged, so each
                // edit produces exactly one of the two calls.
                if (s.length() == 0) {
                    listener.onTextIsEmpty();
                } else {
                    listener.onTextChanged();
                }
            }
        });
    }

    public void setText(String text) {
        // The watcher fires here too, so setting text from code notifies the listener just as
        // typing does.
        editText.setText(text);
        // Moves the cursor after the new text; for example, setting "abc" leaves it at index 3.
        editText.setSelection(editText.length());
    }

    /**
     * Returns the text untrimmed, spaces included.
     */
    public String getText() {
        return editText.getText().toString();
    }

    /**
     * Only one listener is kept: a later call replaces it, and null stops notifications.
     */
    public void setOnEditTextDataChanged(OnEditTextDataChanged listener) {
        this.listener = listener;
    }

    public interface OnEditTextDataChanged {
        void onTextChanged();

        void onTextIsEmpty();
    }
}
