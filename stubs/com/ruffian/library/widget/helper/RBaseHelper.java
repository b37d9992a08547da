// Stand-in for RWidgetHelper's RBaseHelper (com.ruffian.library.widget), which is not served here.
// It keeps the colours, gradient, corners and border the code sets and turns them into the view's
// background: a StateListDrawable of GradientDrawables (pressed, selected, checked, disabled, normal).
package com.ruffian.library.widget.helper;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

public class RBaseHelper<T extends View> {
    protected final T mView;

    private float mCornerRadius;
    /** top-left, top-right, bottom-right, bottom-left; negative = use mCornerRadius */
    private final float[] mCorners = {-1, -1, -1, -1};
    private Integer mBgNormal, mBgPressed, mBgUnable, mBgSelected, mBgChecked;
    private int[] mBgNormalArray, mBgPressedArray;
    private Drawable mBgDrawableNormal;
    private int mBorderWidth;
    private Integer mBorderColor;

    /**
     * There is no AttributeSet here, so the library's XML attributes for state colours, corners
     * and border have no effect on widgets inflated from a layout. Only a plain background colour
     * carries over, whereas the library reads those attributes when the view is inflated.
     */
    public RBaseHelper(T view) {
        mView = view;
        // A plain colour from the layout stays the normal colour once the code reshapes the view.
        Drawable bg = view.getBackground();
        if (bg instanceof ColorDrawable) {
            mBgNormal = ((ColorDrawable) bg).getColor();
        }
    }

    public float getCornerRadius() {
        return mCornerRadius;
    }

    public void setCornerRadius(float radius) {
        mCornerRadius = radius;
        update();
    }

    public void setCornerRadiusBottomLeft(float radius) {
        mCorners[3] = radius;
        update();
    }

    public void setCornerRadiusBottomRight(float radius) {
        mCorners[2] = radius;
        update();
    }

    public void setBackgroundColorNormal(int color) {
        mBgNormal = color;
        mBgNormalArray = null;
        mBgDrawableNormal = null;
        update();
    }

    public void setBackgroundColorPressed(int color) {
        mBgPressed = color;
        mBgPressedArray = null;
        update();
    }

    public void setBackgroundColorUnable(int color) {
        mBgUnable = color;
        update();
    }

    public void setBackgroundColorSelected(int color) {
        mBgSelected = color;
        update();
    }

    public void setBackgroundColorChecked(int color) {
        mBgChecked = color;
        update();
    }

    /** Left-to-right gradient for the normal state. */
    public void setBackgroundColorNormalArray(int[] colors) {
        mBgNormalArray = colors;
        mBgDrawableNormal = null;
        update();
    }

    public void setBackgroundColorPressedArray(int[] colors) {
        mBgPressedArray = colors;
        update();
    }

    public void setBackgroundDrawableNormal(Drawable drawable) {
        mBgDrawableNormal = drawable;
        update();
    }

    public void setBorderWidthNormal(int width) {
        mBorderWidth = width;
        update();
    }

    public void setBorderColorNormal(int color) {
        mBorderColor = color;
        update();
    }

    private Drawable shape(Integer color, int[] colors) {
        GradientDrawable d = new GradientDrawable();
        if (colors != null && colors.length > 1) {
            d.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            d.setColors(colors);
        } else if (colors != null && colors.length == 1) {
            d.setColor(colors[0]);
        } else if (color != null) {
            d.setColor(color);
        }
        float[] radii = new float[8];
        for (int i = 0; i < 4; i++) {
            float r = mCorners[i] >= 0 ? mCorners[i] : mCornerRadius;
            radii[2 * i] = r;
            radii[2 * i + 1] = r;
        }
        d.setCornerRadii(radii);
        // Every state's shape gets this one border width and colour here. The library also has
        // separate border settings for the pressed and other states.
        if (mBorderWidth > 0 && mBorderColor != null) {
            d.setStroke(mBorderWidth, mBorderColor);
        }
        return d;
    }

    protected void update() {
        StateListDrawable states = new StateListDrawable();
        if (mBgUnable != null) {
            states.addState(new int[]{-android.R.attr.state_enabled}, shape(mBgUnable, null));
        }
        if (mBgPressed != null || mBgPressedArray != null) {
            states.addState(new int[]{android.R.attr.state_pressed}, shape(mBgPressed, mBgPressedArray));
        }
        if (mBgSelected != null) {
            states.addState(new int[]{android.R.attr.state_selected}, shape(mBgSelected, null));
        }
        if (mBgChecked != null) {
            states.addState(new int[]{android.R.attr.state_checked}, shape(mBgChecked, null));
        }
        Drawable normal = mBgDrawableNormal != null ? mBgDrawableNormal : shape(mBgNormal, mBgNormalArray);
        states.addState(new int[]{}, normal);
        mView.setBackground(states);
    }
}
