/*
 * Draws a round-capped 270° gauge: a light grey track, and over it an arc in backColor. The arc's
 * sweep is drawnValues divided by maxValues, clamped to 0–1, with the title, the number and the
 * unit in the middle. currentValues is the target and drawnValues is what is on screen.
 * setCurrentValues animates drawnValues toward the target, and setters and animation frames call
 * invalidate so onDraw reruns.
 */
package com.ixrerix.familydoctor.person.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A 270° arc that fills in proportion to the current value of the maximum, with the value, a
 * title above it and a unit below it in the middle.
 */
public class ColorArcProgressBar extends View {
    private static final float SWEEP = 270f;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float maxValues = 100f;
    private float currentValues;
    private float drawnValues;
    private String title = "";
    private String unit = "";
    private int backColor = Color.parseColor("#44A0ED");
    private ValueAnimator animator;

    public ColorArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setMaxValues(float maxValues) {
        this.maxValues = maxValues;
        invalidate();
    }

    public void setTitle(String title) {
        this.title = title;
        invalidate();
    }

    public void setUnit(String unit) {
        this.unit = unit;
        invalidate();
    }

    /** The colour of the filled part of the arc. */
    public void setBackColor(int color) {
        this.backColor = color;
        invalidate();
    }

    public void setCurrentValues(float currentValues) {
        setCurrentValues(currentValues, 1000);
    }

    /** Moves the arc to the value in duration ms; 0 shows it at once. */
    public void setCurrentValues(float currentValues, int duration) {
        this.currentValues = currentValues;
        if (animator != null) {
            animator.cancel();
        }
        if (duration <= 0) {
            drawnValues = currentValues;
            invalidate();
            return;
        }
        // Starting from drawnValues rather than the old target lets a value given mid-animation
        // carry on from where the arc is. The old animator is cancelled first so two animators
        // don't both write drawnValues.
        animator = ValueAnimator.ofFloat(drawnValues, currentValues).setDuration(duration);
        animator.addUpdateListener(animation -> {
            drawnValues = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = getWidth() / 16f;
        float size = Math.min(getWidth(), getHeight());
        // For a 320×320 view the stroke is 20, so the oval runs from 20 to 300 and the thick
        // stroke stays inside the view.
        oval.set(stroke, stroke, size - stroke, size - stroke);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setColor(Color.parseColor("#E5E5E5"));
        // Android angles run clockwise from three o'clock, so starting at 135° and sweeping 270°
        // leaves the gap at the bottom.
        canvas.drawArc(oval, 135, SWEEP, false, arcPaint);
        arcPaint.setColor(backColor);
        // With maxValues 200, a drawn 150 gives 0.75 and a sweep of 202.5°. A drawn 250 is held at
        // 1, and a maxValues of 0 or less draws no fill instead of dividing by it.
        float ratio = maxValues > 0 ? Math.max(0, Math.min(1, drawnValues / maxValues)) : 0;
        canvas.drawArc(oval, 135, SWEEP * ratio, false, arcPaint);

        float cx = size / 2;
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextSize(size / 12);
        canvas.drawText(title, cx, size * 0.35f, textPaint);
        canvas.drawText(unit, cx, size * 0.7f, textPaint);
        textPaint.setColor(backColor);
        textPaint.setTextSize(size / 5);
        // The cast truncates, so 72.9 shows as 72.
        canvas.drawText(String.valueOf((int) drawnValues), cx, size * 0.57f, textPaint);
    }
}
