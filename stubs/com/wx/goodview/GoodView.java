// Stand-in for GoodView (com.wx.goodview), not served here: the "+1" popup of a like button. The
// code only declares one, so this is a plain, empty PopupWindow.
package com.wx.goodview;

import android.content.Context;
import android.widget.PopupWindow;

public class GoodView extends PopupWindow {
    public GoodView(Context context) {
        super(context);
    }
}
