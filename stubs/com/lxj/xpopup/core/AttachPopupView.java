// Stand-in for XPopup's AttachPopupView (com.lxj.xpopup.core), not served here: content placed
// just below the builder's atView (centred on it when isCenterHorizontal), moved by offsetX/Y.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Places the container below atView, shifted by the offsets and centred when asked; unlike XPopup,
 * it never flips above when space runs short.
 */
public class AttachPopupView extends BasePopupView {
    protected FrameLayout attachPopupContainer;

    public AttachPopupView(Context context) {
        super(context);
        attachPopupContainer = new FrameLayout(context);
        attachPopupContainer.setClickable(true);
        addView(attachPopupContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    }

    @Override
    protected FrameLayout getPopupContainer() {
        return attachPopupContainer;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View anchor = popupInfo.atView;
        if (anchor == null) {
            return;
        }
        int[] self = new int[2];
        int[] at = new int[2];
        getLocationInWindow(self);
        anchor.getLocationInWindow(at);
        float x = at[0] - self[0] + popupInfo.offsetX;
        if (popupInfo.isCenterHorizontal) {
            x += (anchor.getWidth() - attachPopupContainer.getWidth()) / 2f;
        }
        attachPopupContainer.setTranslationX(x);
        attachPopupContainer.setTranslationY(at[1] - self[1] + anchor.getHeight() + popupInfo.offsetY);
    }
}
