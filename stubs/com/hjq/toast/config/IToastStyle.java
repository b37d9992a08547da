// Stand-in for Toaster's IToastStyle (com.hjq.toast.config), not served here: where a toast sits.
package com.hjq.toast.config;

public interface IToastStyle {
    default int getGravity() {
        return 0;
    }

    default int getXOffset() {
        return 0;
    }

    default int getYOffset() {
        return 0;
    }

    default float getHorizontalMargin() {
        return 0;
    }

    default float getVerticalMargin() {
        return 0;
    }
}
