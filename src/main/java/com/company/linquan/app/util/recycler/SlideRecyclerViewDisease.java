/*
 * Touch handling for rows that slide open. On a down event the list remembers the touched row, its
 * current scroll and the touch point, and closes any other open row. Once a move goes further
 * sideways than the touch slop, and more sideways than up or down, the list takes over the gesture
 * and onTouchEvent scrolls the row between closed and the delete button's width. On release the
 * row snaps open if it is more than half open, and otherwise closed.
 */
package com.company.linquan.app.util.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import com.company.linquan.app.R;

/**
 * A list whose rows slide left, as far as their delete button (R.id.list_item_delete) is wide, to
 * show it. One row is open at a time; closeMenu() slides it back.
 */
public class SlideRecyclerViewDisease extends RecyclerView {
    private final int touchSlop;
    /**
     * Row under the last down event; null when the touch landed outside any row.
     */
    private View touchedRow;
    /**
     * The single row left open, or null; a down event on any other row closes it.
     */
    private View openRow;
    private float downX, downY;
    /**
     * The row's scroll at the down event, so dragging an already open row continues from where it
     * is.
     */
    private int downScroll;
    private boolean sliding;

    public SlideRecyclerViewDisease(Context context) {
        this(context, null);
    }

    public SlideRecyclerViewDisease(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerViewDisease(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void closeMenu() {
        if (openRow != null) {
            openRow.scrollTo(0, 0);
            openRow = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            touchedRow = findChildViewUnder(e.getX(), e.getY());
            // A tap on the open row leaves it open, so its delete button can still be pressed.
            if (openRow != null && openRow != touchedRow) {
                closeMenu();
            }
            downX = e.getX();
            downY = e.getY();
            // An empty area gives 0, but no slide starts there, because a move needs a touched
            // row.
            downScroll = touchedRow == null ? 0 : touchedRow.getScrollX();
            sliding = false;
        } else if (e.getAction() == MotionEvent.ACTION_MOVE && touchedRow != null
                && Math.abs(e.getX() - downX) > touchSlop && Math.abs(e.getX() - downX) > Math.abs(e.getY() - downY)) {
            sliding = true;
            // Returning true takes the rest of the gesture from the row's children, so their
            // pending clicks are cancelled.
            return true;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Outside a slide the list scrolls as usual.
        if (!sliding) {
            return super.onTouchEvent(e);
        }
        int menuWidth = menuWidth(touchedRow);
        if (e.getAction() == MotionEvent.ACTION_MOVE) {
            // Example: delete button 200 px wide, row closed, finger moved from x 500 to 380: the
            // scroll becomes 0 + 120 = 120; a drag past the start is clamped to 0, and one beyond
            // 200 to 200.
            touchedRow.scrollTo(Math.max(0, Math.min(menuWidth, downScroll + (int) (downX - e.getX()))), 0);
        } else if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
            // With width 200, a release at 120 (over 100) snaps to 200 and opens; at 90 it closes.
            // A width of 0 never opens.
            boolean open = menuWidth > 0 && touchedRow.getScrollX() > menuWidth / 2;
            touchedRow.scrollTo(open ? menuWidth : 0, 0);
            openRow = open ? touchedRow : null;
            sliding = false;
        }
        return true;
    }

    private static int menuWidth(View row) {
        View menu = row.findViewById(R.id.list_item_delete);
        // A missing or hidden delete button gives 0, so such rows never open; before layout the
        // width is also 0.
        return menu == null || menu.getVisibility() != View.VISIBLE ? 0 : menu.getWidth();
    }
}
