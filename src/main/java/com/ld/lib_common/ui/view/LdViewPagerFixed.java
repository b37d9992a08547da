package com.ld.lib_common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager for zoomable pages (PhotoView): a multi-touch gesture that ends while the page zooms can
 * make ViewPager's touch handling throw "pointerIndex out of range"; such an event is dropped.
 */
public class LdViewPagerFixed extends ViewPager {

    public LdViewPagerFixed(Context context) {
        super(context);
    }

    public LdViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
