/*
 * Draws a progress track with its percentage text riding at the reached end. The max and progress
 * fields drive every draw. The setters keep max positive and clamp progress to 0..max, then
 * invalidate. onDraw splits the padded width minus the text width into a thick reached bar, the
 * text and a thin unreached bar.
 */
package com.ld.lib_common.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal progress bar with its percentage drawn at the reached end (the update dialog's
 * download bar). Added by the mine part: setMax / setProgress / getProgress.
 */
public class NumberProgressBar extends View {
    private int max = 100;
    private int progress;
    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        reachedPaint.setColor(Color.rgb(0x3E, 0x7B, 0xFA));
        unreachedPaint.setColor(Color.rgb(0xCC, 0xCC, 0xCC));
        textPaint.setColor(Color.rgb(0x3E, 0x7B, 0xFA));
        // The text size is 10 sp turned into pixels, so it follows the user's font scale.
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        // Values of 0 or less are ignored, so the divisions by max in onDraw never divide by zero.
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public int getProgress() {
        return progress;
    }

    /** Clamped to 0..max. */
    public void setProgress(int progress) {
        // With max 100, a value of 150 is stored as 100 and a value of -5 is stored as 0.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted height is one and a half times the text size, and resolveSize still obeys an
        // exact or at-most height from the parent.
        int h = (int) (textPaint.getTextSize() * 1.5f);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Integer division, so progress 37 with max 200 gives 3700 / 200 = 18, shown as "18%".
        String text = (progress * 100 / max) + "%";
        float textWidth = textPaint.measureText(text);
        // The text width is taken off the track, so the text still fits at the end when progress
        // equals max.
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - textWidth;
        float reached = width * progress / max;
        float cy = getHeight() / 2f;
        float left = getPaddingLeft();
        canvas.drawRect(left, cy - 2, left + reached, cy + 2, reachedPaint);
        // Shifting by half of descent plus ascent centres the text vertically on cy.
        canvas.drawText(text, left + reached, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        // The unreached part starts after the text and ends at the right padding.
        canvas.drawRect(left + reached + textWidth, cy - 1, left + width + textWidth, cy + 1, unreachedPaint);
    }
}
