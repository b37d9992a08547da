// Stand-in for AndroidAutoSize's AutoSizeCompat (me.jessyan.autosize), not served here: sets the
// density of the given Resources so that the design size in dp spans the screen.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeCompat {
    private AutoSizeCompat() {
    }

    public static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        if (resources == null || sizeInDp <= 0) {
            return;
        }
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        int screen = isBaseOnWidth ? config.getScreenWidth() : config.getScreenHeight();
        DisplayMetrics dm = resources.getDisplayMetrics();
        float fontScale = dm.density > 0 ? dm.scaledDensity / dm.density : 1f;
        float density = screen / sizeInDp;
        dm.density = density;
        dm.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        dm.scaledDensity = density * fontScale;
    }

    /** Uses the design width from the manifest's meta-data; does nothing when there is none. */
    public static void autoConvertDensityOfGlobal(Resources resources) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (config.getDesignWidthInDp() > 0) {
            autoConvertDensity(resources, config.getDesignWidthInDp(), true);
        }
    }
}
