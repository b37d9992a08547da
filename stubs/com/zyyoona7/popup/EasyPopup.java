// Stand-in for EasyPopup (com.zyyoona7.popup), not served here: a PopupWindow built from a layout,
// shown where the caller says, closed on a tap outside when focus-and-outside is on.
package com.zyyoona7.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class EasyPopup {
    private final PopupWindow mWindow;
    private final Context mContext;
    private View mContentView;
    private boolean mFocusAndOutside;

    private EasyPopup(Context context) {
        mContext = context;
        mWindow = new PopupWindow(context);
    }

    public static EasyPopup create(Context context) {
        return new EasyPopup(context);
    }

    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        mFocusAndOutside = enable;
        return this;
    }

    public EasyPopup setContentView(Context context, int layoutId) {
        mContentView = LayoutInflater.from(context).inflate(layoutId, null);
        return this;
    }

    /** Makes the window from the settings so far. */
    public EasyPopup apply() {
        mWindow.setContentView(mContentView);
        mWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setFocusable(mFocusAndOutside);
        mWindow.setOutsideTouchable(mFocusAndOutside);
        mWindow.setBackgroundDrawable(new ColorDrawable(0));
        return this;
    }

    /**
     * This returns nothing and sets the style on the window at once, unlike the real EasyPopup,
     * whose setters return the popup so that calls can be chained.
     */
    public void setAnimationStyle(int style) {
        mWindow.setAnimationStyle(style);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        mWindow.showAtLocation(parent, gravity, x, y);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return mContentView == null ? null : (T) mContentView.findViewById(id);
    }

    public boolean isShowing() {
        return mWindow.isShowing();
    }

    public void dismiss() {
        mWindow.dismiss();
    }
}
