// Stand-in for StateLayout (com.drake.statelayout), not served here: a plain FrameLayout showing
// its content (the code never switches states).
package com.drake.statelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class StateLayout extends FrameLayout {
    public StateLayout(Context context) {
        this(context, null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
