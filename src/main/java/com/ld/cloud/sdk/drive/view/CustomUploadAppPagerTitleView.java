/*
 * Page-indicator tab title that enlarges and bolds the selected tab. The selected text size
 * depends on the current drive type, while a deselected tab always returns to 14 with normal
 * weight.
 */
package com.ld.cloud.sdk.drive.view;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import android.content.Context;

import com.ld.cloud.sdk.base.base.LDDriveType;
import com.ld.cloud.sdk.base.net.LDApi;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CustomUploadAppPagerTitleView extends SimplePagerTitleView {

    /**
     * Kept only for its getter and setter. The size applied in onSelected does not read it.
     */
    private int mSelectTextSize;

    public int getSelectTextSize() {
        return this.mSelectTextSize;
    }

    public void setSelectTextSize(int selectTextSize) {
        this.mSelectTextSize = selectTextSize;
    }

    public CustomUploadAppPagerTitleView(Context context) {
        super(context);
        // Sets 12dp of horizontal padding on each side so neighbouring titles do not touch.
        int dp12 = UIUtil.dip2px(context, 12.0);
        setPadding(dp12, 0, dp12, 0);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        // The XD cloud type keeps the selected size at 14, the same as a deselected tab, so only
        // the bold weight marks the selection. Other types grow to 18.
        if (LDApi.obtainInstance().getLdDriveType() == LDDriveType.LD_XD_CLOUD) {
            setTextSize(14);
        } else {
            setTextSize(18);
        }
        getPaint().setFakeBoldText(true);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        getPaint().setFakeBoldText(false);
        setTextSize(14);
    }

}
