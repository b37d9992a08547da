/*
 * Computes pixel sizes for a floating window from the screen size, the system bars and fixed
 * ratios, using 16:9 (1.7777778) to convert between width and height. Large screens and landscape
 * work from the available height, while portrait phones use a fraction of the screen width.
 */
package com.ld.yunphone.utils;

import android.content.Context;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.ld.lib_base.application.BaseApplication;
import com.ld.lib_common.utils.DeviceTypeHelper;
import com.ld.lib_common.utils.DisplayHelper;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ScreenSizeUtils {

    public static int getFloatWindowHeight() {
        // 0.5625 is 9/16, so 1000 px of available height gives a height of 562.
        if (DeviceTypeHelper.isLargeScreen() || DisplayHelper.isLandscape()) {
            return (int) (getAvailableHeight() * 0.5625f);
        }
        // The wider the screen ratio beyond 0.45, the smaller the factor applied to the width
        float scale = ScreenUtils.getScreenWidth() / (float) ScreenUtils.getScreenHeight();
        float diff = 0.744f;
        // For example, 1080x1920 gives a scale of 0.5625, so diff is 0.744 - 0.1125 = 0.6315 and
        // the height is 682.
        if (scale > 0.45) {
            diff = 0.744f - (scale - 0.45f);
            // diff only reaches zero once scale hits 1.194, meaning the width is well beyond the
            // height; the factor then resets to 0.744.
            if (diff <= 0) {
                diff = 0.744f;
            }
        }
        return (int) (ScreenUtils.getScreenWidth() * diff);
    }

    public static int getWidthFromHeight(int height) {
        if (DeviceTypeHelper.isLargeScreen() || DisplayHelper.isLandscape()) {
            // In this branch height is ignored and the available height is returned.
            return getAvailableHeight();
        } else {
            return (int) (height * 1.7777778f);
        }
    }

    public static int getContentWidth(Context context) {
        return ScreenUtils.getScreenWidth() - AutoSizeUtils.dp2px(context, 16f) * 2;
    }


    private static int getAvailableHeight() {
        // Screen height minus the status bar, the navigation bar and a fixed 210 dp.
        return ScreenUtils.getScreenHeight() - BarUtils.getStatusBarHeight() - BarUtils.getNavBarHeight() - AutoSizeUtils.dp2px(BaseApplication.getInstance().getApplication(), 210f);
    }

    public static int getHeightFromWidth(int width) {
        // The result is truncated, so a width of 1000 gives 562.
        return (int) (width / 1.7777778f);
    }
}
