/*
 * Draws three dots across the view's width and, while running, asks for a redraw every 100 ms.
 * Which dot is enlarged comes from the uptime clock, not from stored state.
 */
package com.ld.cloud.sdk.drive.view.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Loading indicator of the XD drive: three dots that pulse in turn while shown.
 */
public class DriveAVLoadingIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean running;

    public DriveAVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public DriveAVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF3C7CFF);
    }

    public void show() {
        running = true;
        setVisibility(VISIBLE);
        invalidate();
    }

    public void hide() {
        running = false;
        setVisibility(GONE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        // Fits three dots across the width and within the height. For example, a 300x40 view gives
        // min(50, 20) = 20.
        float radius = Math.min(w / 6f, h / 2f);
        // Moves on every 300 ms, cycling through 0, 1 and 2.
        int phase = (int) (SystemClock.uptimeMillis() / 300 % 3);
        for (int i = 0; i < 3; i++) {
            float r = i == phase ? radius : radius * 0.6f;
            canvas.drawCircle(w / 6f + i * w / 3f, h / 2f, r, paint);
        }
        // After hide, the loop ends at the next draw because no further redraw is posted.
        if (running) {
            postInvalidateDelayed(100);
        }
    }
}
