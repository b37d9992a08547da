// Stand-in for RWidgetHelper's RView (com.ruffian.library.widget), which is not served here:
// a plain View whose getHelper() sets background colours, corners and border.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.view.View;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RView extends View {
    private final RBaseHelper<RView> mHelper;

    public RView(Context context) {
        this(context, null);
    }

    public RView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHelper = new RBaseHelper<>(this);
    }

    public RBaseHelper<RView> getHelper() {
        return mHelper;
    }
}
