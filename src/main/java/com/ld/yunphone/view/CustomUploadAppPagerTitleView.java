/*
 * Title view for a pager indicator that adds 12dp horizontal padding and switches between 14sp
 * regular text when deselected and 18sp fake-bold text when selected.
 */
package com.ld.yunphone.view;

import android.content.Context;

import density.DensityUtil;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CustomUploadAppPagerTitleView extends SimplePagerTitleView {

    public int selectTextSize;

    public CustomUploadAppPagerTitleView(Context context) {
        super(context);
        // dip2px turns 12dp into pixels for the current density.
        int padding = DensityUtil.dip2px(context, 12.0);
        setPadding(padding, 0, padding, 0);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        getPaint().setFakeBoldText(false);
        setTextSize(14);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        // TextView.setTextSize(float) reads the value in sp.
        setTextSize(18);
        getPaint().setFakeBoldText(true);
    }

    public int getSelectTextSize() {
        return selectTextSize;
    }

    public void setSelectTextSize(int selectTextSize) {
        this.selectTextSize = selectTextSize;
    }

}
