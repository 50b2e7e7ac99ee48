/*
 * Clips an image view's drawing to the largest circle centered in its bounds, then lets the normal
 * image drawing run inside that clip.
 */
package com.netease.nim.uikit.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image cut to a circle.
 */
public class NewRoundImageView extends AppCompatImageView {

    private final Path clipPath = new Path();

    public NewRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on each draw so the circle follows size changes; reset clears the
        // previous circle, so circles do not pile up.
        clipPath.reset();
        // For example, a 100×60 view gives center (50, 30) and radius 30.
        clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}
