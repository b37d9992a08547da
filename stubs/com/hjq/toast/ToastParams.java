// Stand-in for Toaster's ToastParams (com.hjq.toast), not served here: one toast to show.
package com.hjq.toast;

import com.hjq.toast.config.IToastStyle;

public class ToastParams {
    public CharSequence text;
    /** null: the global style. */
    public IToastStyle style;
    /** null: short for texts up to 20 characters, long otherwise. */
    public Integer duration;
}
