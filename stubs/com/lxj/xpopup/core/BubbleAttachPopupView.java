// Stand-in for XPopup's BubbleAttachPopupView (com.lxj.xpopup.core), not served here: an attached
// popup whose content sits in a rounded, coloured bubble (drawn plain: no arrow, no shadow).
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.FrameLayout;

public class BubbleAttachPopupView extends AttachPopupView {
    protected FrameLayout bubbleContainer;
    private final GradientDrawable mBubble = new GradientDrawable();
    private int mArrowWidth;
    private int mArrowHeight;
    private int mShadowSize;
    private int mShadowColor;

    public BubbleAttachPopupView(Context context) {
        super(context);
        bubbleContainer = new FrameLayout(context);
        mBubble.setColor(0xFFFFFFFF);
        bubbleContainer.setBackground(mBubble);
        attachPopupContainer.addView(bubbleContainer,
                new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected FrameLayout getPopupContainer() {
        return bubbleContainer;
    }

    public BubbleAttachPopupView setBubbleBgColor(int color) {
        mBubble.setColor(color);
        return this;
    }

    public BubbleAttachPopupView setBubbleRadius(int radius) {
        mBubble.setCornerRadius(radius);
        return this;
    }

    /** Kept only: the stand-in draws no shadow. */
    public BubbleAttachPopupView setBubbleShadowSize(int size) {
        mShadowSize = size;
        return this;
    }

    public BubbleAttachPopupView setBubbleShadowColor(int color) {
        mShadowColor = color;
        return this;
    }

    /** Kept only: the stand-in draws no arrow. */
    public BubbleAttachPopupView setArrowWidth(int width) {
        mArrowWidth = width;
        return this;
    }

    public BubbleAttachPopupView setArrowHeight(int height) {
        mArrowHeight = height;
        return this;
    }
}
