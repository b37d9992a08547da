// Stand-in for AndroidAutoSize's AutoSize (me.jessyan.autosize), not served here: converts the
// density of a screen's resources (see AutoSizeCompat).
package me.jessyan.autosize;

import android.content.Context;

public final class AutoSize {
    private AutoSize() {
    }

    public static void autoConvertDensity(Context context, float sizeInDp, boolean isBaseOnWidth) {
        if (context != null) {
            AutoSizeConfig.getInstance().readMeta(context);
            AutoSizeCompat.autoConvertDensity(context.getResources(), sizeInDp, isBaseOnWidth);
        }
    }
}
