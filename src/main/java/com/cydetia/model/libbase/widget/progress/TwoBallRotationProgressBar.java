/*
 * Runs an endless one-second animator from 0 to 360 degrees whose updates store the angle and
 * redraw. onDraw places two balls on a shared orbit, one at that angle and one at its opposite.
 * The animator is started and cancelled with window attachment, and measurement asks for a 40 dp
 * square within the parent's limits.
 */
package com.cydetia.model.libbase.widget.progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.LinearInterpolator;

import unnamed.DensityUtils;

/**
 * Loading indicator: two balls of different colours circling the centre, opposite each other.
 * It animates only while attached to a window.
 */
public class TwoBallRotationProgressBar extends View {

    private static final int SIZE_DP = 40;
    private static final int FIRST_COLOR = Color.parseColor("#339dff");
    private static final int SECOND_COLOR = Color.parseColor("#ff4d39");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 360f);
    // Current angle of the first ball, in degrees
    private float angle;

    public TwoBallRotationProgressBar(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        // Linear timing with one second per turn gives a steady 360 degrees per second.
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            angle = (float) animation.getAnimatedValue();
            invalidate();
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps 40 dp unless the parent fixes a size or caps it lower.
        int size = DensityUtils.dp2px(SIZE_DP);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelled here so the infinite animator stops when the view leaves the window.
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float half = Math.min(cx, cy);
        float ballRadius = half / 4f;
        // Example: a 100 by 120 px view gives half 50, ball radius 12.5 and orbit 37.5, so the
        // balls just touch the shorter sides.
        float orbit = half - ballRadius;
        double radians = Math.toRadians(angle);
        float dx = (float) (orbit * Math.cos(radians));
        float dy = (float) (orbit * Math.sin(radians));
        paint.setColor(FIRST_COLOR);
        canvas.drawCircle(cx + dx, cy + dy, ballRadius, paint);
        paint.setColor(SECOND_COLOR);
        canvas.drawCircle(cx - dx, cy - dy, ballRadius, paint);
    }

}
