// Stand-in for RWidgetHelper's RFrameLayout (com.ruffian.library.widget), which is not served here:
// a plain FrameLayout whose getHelper() sets background colours, corners and border.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RFrameLayout extends FrameLayout {
    private final RBaseHelper<RFrameLayout> mHelper;

    public RFrameLayout(Context context) {
        this(context, null);
    }

    public RFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHelper = new RBaseHelper<>(this);
    }

    public RBaseHelper<RFrameLayout> getHelper() {
        return mHelper;
    }
}
