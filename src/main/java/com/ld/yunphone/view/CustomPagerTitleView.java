/*
 * Renders one tab title for a MagicIndicator navigator, changing text size and fake-bold weight as
 * the navigator reports selection changes. The stored sizes and flags are applied only inside
 * onSelected and onDeselected, so a setter takes effect at the next selection change. Each title's
 * measured width is half the screen width, whatever its text.
 */
package com.ld.yunphone.view;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import android.content.Context;

import com.blankj.utilcode.util.ScreenUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CustomPagerTitleView extends SimplePagerTitleView {

    /**
     * Both defaults are 14, so without setters selected and unselected titles differ only in what
     * the superclass applies.
     */
    private static final int DEFAULT_SELECT_SIZE = 14;
    private static final int DEFAULT_DESELECT_SIZE = 14;
    private int mSelectTextSize = DEFAULT_SELECT_SIZE;
    private int mDeselectTextSize = DEFAULT_DESELECT_SIZE;
    private boolean isSelectBold = false;
    private boolean isDeselectBold = false;

    public CustomPagerTitleView(Context context) {
        super(context);
        // 12 dp of horizontal padding on each side and none vertically.
        int padding= UIUtil.dip2px(context,12.0);
        setPadding(padding,0,padding,0);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        // TextView reads an int size passed this way as sp units.
        setTextSize(mSelectTextSize);
        getPaint().setFakeBoldText(isSelectBold);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTextSize(mDeselectTextSize);
        getPaint().setFakeBoldText(isDeselectBold);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height stays as the superclass measured it; only the width is replaced.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 每个标题占屏幕宽度的一半
        setMeasuredDimension(ScreenUtils.getScreenWidth()/2,getMeasuredHeight());
    }

    public int getSelectTextSize() {
        return mSelectTextSize;
    }

    public void setSelectTextSize(int selectTextSize) {
        mSelectTextSize = selectTextSize;
    }

    public boolean getIsSelectBold() {
        return isSelectBold;
    }

    public void setSelectBold(boolean selectBold) {
        isSelectBold = selectBold;
    }

    public int getDeselectTextSize() {
        return mDeselectTextSize;
    }

    public void setDeselectTextSize(int deselectTextSize) {
        mDeselectTextSize = deselectTextSize;
    }

    public boolean getIsDeselectBold() {
        return isDeselectBold;
    }

    public void setDeselectBold(boolean deselectBold) {
        isDeselectBold = deselectBold;
    }
}
