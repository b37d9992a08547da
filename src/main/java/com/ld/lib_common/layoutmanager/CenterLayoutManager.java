/*
 * Lays out a RecyclerView linearly, but smooth scrolls end with the target view centred in the
 * visible area, offset 100 pixels toward its end. Each smoothScrollToPosition call builds a new
 * CenterSmoothScroller, which overrides both the target offset and the scroll speed.
 */
package com.ld.lib_common.layoutmanager;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CenterLayoutManager extends LinearLayoutManager {


    public CenterLayoutManager(Context context) {
        super(context);
    }

    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Negative positions are dropped silently, before any scroller is created.
        if (position < 0) {
            return;
        }
        CenterSmoothScroller centerSmoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        centerSmoothScroller.setTargetPosition(position);
        startSmoothScroll(centerSmoothScroller);
    }


    private static class CenterSmoothScroller extends LinearSmoothScroller {

        CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Returns the distance that puts the view's centre at the box centre plus 100 pixels,
            // ignoring snapPreference. For example, box 0..1000 and view 100..200 give
            // (0+100+500)-(100+50)=450, which moves the centre from 150 to 600.
            return (boxStart + 100 + ( boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // This is milliseconds per pixel. At 480 dpi it is about 0.104 ms, so 1000 px take
            // roughly 104 ms.
            return 50f/displayMetrics.densityDpi;
        }

    }

}
