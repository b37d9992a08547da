/*
 * Draws a filled horizontal line between RecyclerView rows. getItemOffsets reserves dividerHeight
 * pixels above every item except adapter position 0, and onDraw paints a rectangle into that same
 * gap, so both must skip the same position. The setters return the instance for chaining.
 */
package com.ld.pay.util;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 自定义分割线
 */
public class CustomDividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Height in pixels. getItemOffsets truncates it to an int, so 1.5f reserves 1 pixel while
     * onDraw paints 1.5.
     */
    private float dividerHeight = 1.0f; //默认值为1.0
    //分割线两边的padding
    private float horizontalPadding = 0;

    private final Paint dividerPaint;

    //初始化画笔
    public CustomDividerItemDecoration() {
        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setColor(Color.GRAY);
    }

    public CustomDividerItemDecoration setHorizontalPadding(float offset) {
        this.horizontalPadding = offset;
        return this;
    }

    public CustomDividerItemDecoration setColor(@ColorInt int color) {
        dividerPaint.setColor(color);
        return this;
    }

    public CustomDividerItemDecoration setDividerHeight(float lineHeight) {
        dividerHeight = lineHeight;
        return this;
    }


    /**
     * 设置分割线的大小
     *
     * @param outRect outRect为要画的分割线的范围，是处理分割线的关键
     * @param view    RecyclerView的item
     * @param parent  为RecyclerView对象
     * @param state   state是RecyclerView的状态
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Position 0 gets no top offset, so no line appears above the first row.
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.top = (int) dividerHeight;
        }
    }

    //绘制
    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(view);
            if (position == 0) {
                continue;
            }

            // The rectangle runs from dividerHeight above the child's top down to its top. The
            // variable named right holds the left edge and left holds the right edge, each inset
            // by the parent's padding plus horizontalPadding.
            float top = view.getTop() - dividerHeight;
            float right = parent.getPaddingLeft() + horizontalPadding;
            float bottom = view.getTop();
            float left = parent.getWidth() - parent.getPaddingRight() - horizontalPadding;
            canvas.drawRect(right, top, left, bottom, dividerPaint);
        }
    }
}
