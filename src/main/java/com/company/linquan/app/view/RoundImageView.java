/*
 * Clips the image to a path rebuilt on every draw, then lets the superclass draw inside it. Once
 * setDrawCircle has been called, the path is a circle centred in the view with a radius of half
 * the shorter side. Otherwise it is a rounded rectangle over the whole view with 8dp corners.
 */
package com.company.linquan.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image with rounded corners, or cut to a circle after setDrawCircle().
 */
public class RoundImageView extends AppCompatImageView {

    private final Path clipPath = new Path();
    private boolean drawCircle;

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDrawCircle() {
        drawCircle = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        clipPath.reset();
        if (drawCircle) {
            // On a 200×100 view the circle sits at (100, 50) with radius 50, so the left and right
            // ends of the image are cut off.
            clipPath.addCircle(width / 2, height / 2, Math.min(width, height) / 2, Path.Direction.CW);
        } else {
            // Converts 8dp to pixels, so on a screen density of 2 the corner radius is 16 pixels.
            float radius = 8 * getResources().getDisplayMetrics().density;
            clipPath.addRoundRect(new RectF(0, 0, width, height), radius, radius, Path.Direction.CW);
        }
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}
