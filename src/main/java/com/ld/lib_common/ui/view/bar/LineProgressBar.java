/*
 * Draws a single horizontal line along the top edge of the view. The line is a grey track while
 * progress is zero or less, and a filled segment proportional to the percentage once progress is
 * positive. startProgress drives the animation by posting a ProgressTask. That task adds a fixed
 * step to the shared progress field, asks for a redraw and reposts itself until progress reaches
 * 100. stopProgress and onDetachedFromWindow cancel the queued tick.
 */
package com.ld.lib_common.ui.view.bar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.lang.ref.WeakReference;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class LineProgressBar extends View {
    /**
     * progressColor paints the filled segment once progress is above zero; showLineColor paints
     * the full-width track while progress is zero or less.
     */
    private int progressColor = Color.parseColor("#303133");
    private int showLineColor = Color.parseColor("#E1E1E1");
    /**
     * Percentage that onDraw reads; ticks can push it past 100, and onDraw then caps the line at
     * the full width.
     */
    private int progress = 0;
    private int interval;
    private Paint paint;
    private int lineHeight;
    private ProgressTask task;


    public LineProgressBar(Context context) {
        this(context, null);
    }

    public LineProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }


    public LineProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);

    }

    private void init(Context context, AttributeSet attrs) {
        // Line thickness is 2 dp converted to pixels; every drawLine inherits it through the
        // paint's stroke width.
        lineHeight = AutoSizeUtils.dp2px(getContext(), 2);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(showLineColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(lineHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //如果progress<=0 则绘制 show色
        if (progress <= 0) {
            paint.setColor(showLineColor);
            canvas.drawLine(0, 0, this.getWidth(), 0, paint);
        } else {
            //如果progress>0 则绘制 progress色
            paint.setColor(progressColor);
            // Example: width 1080 and progress 50 give 540 px; progress 130 would give 1404, which
            // the next line caps at 1080.
            int lineWidth = this.getWidth() * progress / 100;
            canvas.drawLine(0, 0, lineWidth > this.getWidth() ? this.getWidth() : lineWidth, 0, paint);
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (task != null) {
            // Drops any queued tick, so the chain stops once the view leaves the window.
            removeCallbacks(task);
        }
    }

    public void startProgress(int duration) {
        // Delay in ms between ticks, so 500 gives 5 ms; progress is not reset here, so ticks
        // continue from the current value.
        int interval = duration / 100;
        // The step is the width divided by the duration, so 1080 / 500 gives 2, and at least 1.
        // It is added to the percentage on each tick.
        int progressInterval = Math.max(1, this.getWidth() / duration);
        // Cancels the running chain before replacing it, so only one task posts ticks at a time.
        if (task != null) {
            removeCallbacks(task);
        }
        task = new ProgressTask(this, interval, progressInterval);
        post(task);
    }

    /**
     * 停止运行
     */
    public void stopProgress() {
        removeCallbacks(task);
        progress = 0;
        postInvalidate();
    }

    static class ProgressTask implements Runnable {

        /**
         * Held weakly so queued ticks do not keep the bar reachable; once the bar is collected,
         * run does nothing.
         */
        private final WeakReference<LineProgressBar> barRef;
        private int delayMillis;
        private int stepValue;

        ProgressTask(LineProgressBar bar, int delayMillis, int stepValue) {
            barRef = new WeakReference<>(bar);
            this.delayMillis = delayMillis;
            this.stepValue = stepValue;
        }

        @Override
        public void run() {
            LineProgressBar bar = barRef.get();
            if (bar != null) {
                bar.progress = bar.progress + stepValue;
                bar.postInvalidate();
                if (bar.progress < 100) {
                    // Reposts the bar's current task; with step 2 the chain ends after 50 ticks,
                    // when progress reaches 100.
                    bar.postDelayed(bar.task, delayMillis);
                }
            }
        }
    }

    public int getProgressColor() {
        return progressColor;
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }

    public int getShowLineColor() {
        return showLineColor;
    }

    public void setShowLineColor(int showLineColor) {
        this.showLineColor = showLineColor;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Only stores the value; it appears at the next redraw.
     */
    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(int lineHeight) {
        // Takes dp, not pixels, and converts before updating the paint.
        this.lineHeight = AutoSizeUtils.dp2px(getContext(), lineHeight);
        paint.setStrokeWidth(this.lineHeight);
    }
}
