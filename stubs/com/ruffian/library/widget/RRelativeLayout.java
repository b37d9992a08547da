// Stand-in for RWidgetHelper's RRelativeLayout (com.ruffian.library.widget), which is not served here:
// a plain RelativeLayout whose getHelper() sets background colours, corners and border.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.RelativeLayout;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RRelativeLayout extends RelativeLayout {
    private final RBaseHelper<RRelativeLayout> mHelper;

    public RRelativeLayout(Context context) {
        this(context, null);
    }

    public RRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHelper = new RBaseHelper<>(this);
    }

    public RBaseHelper<RRelativeLayout> getHelper() {
        return mHelper;
    }
}
