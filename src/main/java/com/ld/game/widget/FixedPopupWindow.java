package com.ld.game.widget;

import android.graphics.Rect;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A PopupWindow whose drop-down stays below its anchor: on Android 7.0 a full-height popup shown
 * with showAsDropDown covers the anchor, so its height is cut to the space below it.
 */
public class FixedPopupWindow extends PopupWindow {
    public FixedPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        if (android.os.Build.VERSION.SDK_INT == 24 && getHeight() == -1) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            setHeight(anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom);
        }
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }
}
