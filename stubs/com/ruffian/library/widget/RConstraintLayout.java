// Stand-in for RWidgetHelper's RConstraintLayout (com.ruffian.library.widget), which is not served here:
// a plain ConstraintLayout whose getHelper() sets background colours, corners and border.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RConstraintLayout extends ConstraintLayout {
    private final RBaseHelper<RConstraintLayout> mHelper;

    public RConstraintLayout(Context context) {
        this(context, null);
    }

    public RConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHelper = new RBaseHelper<>(this);
    }

    public RBaseHelper<RConstraintLayout> getHelper() {
        return mHelper;
    }
}
