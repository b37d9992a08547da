package com.ld.yunphone.view;

import android.content.Context;

import com.blankj.utilcode.util.ScreenUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import com.ld.lib_common.utils.DensityUtils;

public class CustomCouponPagerTitleView extends SimplePagerTitleView {

    public int getSelectTextSize() {
        return selectTextSize;
    }

    public void setSelectTextSize(int selectTextSize) {
        this.selectTextSize = selectTextSize;
    }

    private int selectTextSize;

    public CustomCouponPagerTitleView(Context context) {
        super(context);
        // Adds 12dp of horizontal padding on each side, with none vertically.
        int padding = DensityUtils.dp2px(context, 12.0);
        setPadding(padding, 0, padding, 0);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        // Selected titles use 18sp bold and deselected ones 14sp regular.
        setTextSize(18f);
        getPaint().setFakeBoldText(true);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        getPaint().setFakeBoldText(false);
        setTextSize(14f);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces the measured width with half of ScreenUtils.getScreenWidth() using integer division, so 1081
        // becomes 540. The measured height is kept, which makes each title half that width no
        // matter how long its text is.
        int width = ScreenUtils.getScreenWidth();
        setMeasuredDimension(width/2, getMeasuredHeight());
    }
}
