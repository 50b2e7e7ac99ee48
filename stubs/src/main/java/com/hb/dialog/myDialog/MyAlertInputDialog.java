/*
 * Builds a plain input dialog in code: call builder() first, since the setters write to the views
 * it creates, then set the title, text and buttons; each button stays hidden until its setter
 * gives it a listener.
 */
package com.hb.dialog.myDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the hb "myDialog" input dialog: a title, a text box and two buttons. The buttons only
 * call the given listeners; the listeners close the dialog.
 */
public class MyAlertInputDialog extends Dialog {
    private TextView titleView;
    private EditText editText;
    private Button positiveButton;
    private Button negativeButton;

    public MyAlertInputDialog(Context context) {
        super(context);
    }

    /** Builds the dialog's views; called before the setters. */
    public MyAlertInputDialog builder() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(40, 40, 40, 40);
        titleView = new TextView(context);
        titleView.setId(android.R.id.title);
        editText = new EditText(context);
        editText.setId(android.R.id.edit);
        LinearLayout buttons = new LinearLayout(context);
        negativeButton = new Button(context);
        negativeButton.setId(android.R.id.button2);
        negativeButton.setVisibility(View.GONE);
        positiveButton = new Button(context);
        positiveButton.setId(android.R.id.button1);
        positiveButton.setVisibility(View.GONE);
        buttons.addView(negativeButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(positiveButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(titleView);
        layout.addView(editText);
        layout.addView(buttons);
        setContentView(layout);
        return this;
    }

    /** Title. */
    public MyAlertInputDialog setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    /** Text the box starts with. */
    public MyAlertInputDialog setEditText(String text) {
        editText.setText(text);
        return this;
    }

    /** Confirm button. */
    public MyAlertInputDialog setPositiveButton(String text, View.OnClickListener listener) {
        positiveButton.setText(text);
        positiveButton.setOnClickListener(listener);
        positiveButton.setVisibility(View.VISIBLE);
        return this;
    }

    /** Cancel button. */
    public MyAlertInputDialog setNegativeButton(String text, View.OnClickListener listener) {
        negativeButton.setText(text);
        negativeButton.setOnClickListener(listener);
        negativeButton.setVisibility(View.VISIBLE);
        return this;
    }

    /** The text entered. */
    public String getResult() {
        return editText.getText().toString();
    }
}
