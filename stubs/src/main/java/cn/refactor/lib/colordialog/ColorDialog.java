/*
 * Builds its views in code: a title, a message and a row of buttons. The negative button is
 * inserted at index 0 and the positive one appended, so cancel sits left of confirm whatever order
 * the setters run in. Each button runs its listener and then dismisses the dialog.
 */
package cn.refactor.lib.colordialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the colordialog library's colour dialog: a title, a message, colours and up to two buttons. A button calls its listener, then closes the dialog.
 */
public class ColorDialog extends Dialog {
    private final LinearLayout layout;
    private final TextView titleView;
    private final TextView messageView;
    private final LinearLayout buttons;

    public ColorDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(40, 40, 40, 40);
        titleView = new TextView(context);
        titleView.setId(android.R.id.title);
        messageView = new TextView(context);
        messageView.setId(android.R.id.message);
        buttons = new LinearLayout(context);
        layout.addView(titleView);
        layout.addView(messageView);
        layout.addView(buttons);
        setContentView(layout);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /** Title colour. */
    public ColorDialog setTitleTextColor(int color) {
        titleView.setTextColor(color);
        return this;
    }

    /** Message colour. */
    public ColorDialog setContentTextColor(int color) {
        messageView.setTextColor(color);
        return this;
    }

    /** Background colour. */
    public ColorDialog setColor(int color) {
        layout.setBackgroundColor(color);
        return this;
    }

    public ColorDialog setContentText(CharSequence message) {
        messageView.setText(message);
        return this;
    }

    /** Left (cancel) button. */
    public ColorDialog setNegativeListener(String text, final OnNegativeListener listener) {
        addButton(text, android.R.id.button2, 0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(ColorDialog.this);
                dismiss();
            }
        });
        return this;
    }

    /** Right (confirm) button. */
    public ColorDialog setPositiveListener(String text, final OnPositiveListener listener) {
        addButton(text, android.R.id.button1, buttons.getChildCount()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(ColorDialog.this);
                dismiss();
            }
        });
        return this;
    }

    private Button addButton(String text, int id, int index) {
        Button button = new Button(getContext());
        button.setId(id);
        button.setText(text);
        buttons.addView(button, index, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    /** Confirm-button listener. */
    public interface OnPositiveListener {
        void onClick(ColorDialog dialog);
    }

    /** Cancel-button listener. */
    public interface OnNegativeListener {
        void onClick(ColorDialog dialog);
    }
}
