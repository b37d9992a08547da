/*
 * A tab title for a magicindicator pager with 12dp side padding. It shows 18sp bold text when
 * selected and 14sp regular text when deselected.
 */
package com.ld.yunphone.view;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class CustomAuthorizePagerTitleView extends SimplePagerTitleView {

    public int getSelectTextSize() {
        return selectTextSize;
    }

    public void setSelectTextSize(int selectTextSize) {
        this.selectTextSize = selectTextSize;
    }

    private int selectTextSize;

    public CustomAuthorizePagerTitleView(Context context) {
        super(context);
        int padding = UIUtil.dip2px(context, 12.0);
        setPadding(padding, 0, padding, 0);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        // These are set after the superclass call, so this size and the fake-bold flag are applied
        // after whatever the superclass changes.
        setTextSize(18f);
        getPaint().setFakeBoldText(true);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        getPaint().setFakeBoldText(false);
        setTextSize(14f);

    }


}
