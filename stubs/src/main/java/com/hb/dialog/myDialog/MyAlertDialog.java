/*
 * builder() creates the views, so it must run before setMsg or either button setter. Both buttons
 * start hidden; a setter shows its button, which dismisses the dialog before calling the listener.
 */
package com.hb.dialog.myDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the hb "myDialog" message dialog: a message and two buttons; a button closes the
 * dialog, then calls the given listener.
 */
public class MyAlertDialog extends Dialog {
    private TextView messageView;
    private Button positiveButton;
    private Button negativeButton;

    public MyAlertDialog(Context context) {
        super(context);
    }

    /** Builds the dialog's views; called before the setters. */
    public MyAlertDialog builder() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(40, 40, 40, 40);
        messageView = new TextView(context);
        messageView.setId(android.R.id.message);
        LinearLayout buttons = new LinearLayout(context);
        negativeButton = new Button(context);
        negativeButton.setId(android.R.id.button2);
        negativeButton.setVisibility(View.GONE);
        positiveButton = new Button(context);
        positiveButton.setId(android.R.id.button1);
        positiveButton.setVisibility(View.GONE);
        buttons.addView(negativeButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(positiveButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(messageView);
        layout.addView(buttons);
        setContentView(layout);
        return this;
    }

    /** Message. */
    public MyAlertDialog setMsg(String message) {
        messageView.setText(message);
        return this;
    }

    /** Confirm button. */
    public MyAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        setButton(positiveButton, text, listener);
        return this;
    }

    /** Cancel button. */
    public MyAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        setButton(negativeButton, text, listener);
        return this;
    }

    private void setButton(Button button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onClick(v);
            }
        });
    }
}
