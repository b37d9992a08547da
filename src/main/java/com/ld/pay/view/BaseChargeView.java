/*
 * Base for charge views: a vertical LinearLayout that, through initLayout in both constructors,
 * sets its own layout parameters to fill its parent in both directions, while each subclass
 * supplies getTitle.
 */
package com.ld.pay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class BaseChargeView extends LinearLayout {

    public BaseChargeView(Context context) {
        super(context);
        initLayout();
    }

    private void initLayout() {
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOrientation(LinearLayout.VERTICAL);
    }

    public BaseChargeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public abstract String getTitle();

}
