package app.util;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;

public class RippleHelper {

    private Drawable content, mask;

    /**
     * Instantiates a new ripple helper.
     *
     * @param content the content drawable
     * @param mask the mask drawable
     */
    public RippleHelper(Object content, Object mask) {
        // A non-null argument that is not a Drawable throws ClassCastException; nulls are handed
        // to RippleDrawable as they are.
        this.content = content == null ? null : (Drawable) content;
        this.mask = mask == null ? null : (Drawable) mask;
    }

    /**
     * Creates a new {@code RippleDrawable} instance.
     *
     * @param stateList the states and colors to use for ripples
     * @return a new drawable
     */
    public RippleDrawable createRipple(ColorStateList stateList) {
        return new RippleDrawable(stateList, content, mask);
    }
}
