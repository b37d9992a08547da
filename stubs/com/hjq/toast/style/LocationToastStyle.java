// Stand-in for Toaster's LocationToastStyle (com.hjq.toast.style), not served here: another style
// placed at the given gravity, offsets and margins.
package com.hjq.toast.style;

import com.hjq.toast.config.IToastStyle;

public class LocationToastStyle implements IToastStyle {
    /**
     * Kept only for getBaseStyle; Toaster's class passes view creation to this base style, which
     * this interface has no way to do.
     */
    private final IToastStyle mStyle;
    private final int mGravity;
    private final int mXOffset;
    private final int mYOffset;
    private final float mHorizontalMargin;
    private final float mVerticalMargin;

    public LocationToastStyle(IToastStyle style, int gravity, int xOffset, int yOffset,
                              float horizontalMargin, float verticalMargin) {
        mStyle = style;
        mGravity = gravity;
        mXOffset = xOffset;
        mYOffset = yOffset;
        mHorizontalMargin = horizontalMargin;
        mVerticalMargin = verticalMargin;
    }

    public IToastStyle getBaseStyle() {
        return mStyle;
    }

    @Override
    public int getGravity() {
        return mGravity;
    }

    @Override
    public int getXOffset() {
        return mXOffset;
    }

    @Override
    public int getYOffset() {
        return mYOffset;
    }

    @Override
    public float getHorizontalMargin() {
        return mHorizontalMargin;
    }

    @Override
    public float getVerticalMargin() {
        return mVerticalMargin;
    }
}
