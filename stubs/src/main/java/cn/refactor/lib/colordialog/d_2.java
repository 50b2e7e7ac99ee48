package cn.refactor.lib.colordialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the colordialog library's colour dialog (name d_2 as the app calls it): a title, a
 * message, colours and up to two buttons. A button calls its listener, then closes the dialog.
 */
public class d_2 extends Dialog {
    private final LinearLayout layout;
    private final TextView titleView;
    private final TextView messageView;
    private final LinearLayout buttons;

    public d_2(Context context) {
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
    public d_2 c(int color) {
        titleView.setTextColor(color);
        return this;
    }

    /** Message colour. */
    public d_2 b(int color) {
        messageView.setTextColor(color);
        return this;
    }

    /** Background colour. */
    public d_2 a(int color) {
        layout.setBackgroundColor(color);
        return this;
    }

    public d_2 a(CharSequence message) {
        messageView.setText(message);
        return this;
    }

    /** Left (cancel) button. */
    public d_2 a(String text, final b_2 listener) {
        addButton(text, android.R.id.button2, 0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(d_2.this);
                dismiss();
            }
        });
        return this;
    }

    /** Right (confirm) button. */
    public d_2 a(String text, final a_2 listener) {
        addButton(text, android.R.id.button1, buttons.getChildCount()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(d_2.this);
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
    public interface a_2 {
        void onClick(d_2 dialog);
    }

    /** Cancel-button listener. */
    public interface b_2 {
        void onClick(d_2 dialog);
    }
}
