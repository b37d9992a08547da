// Stand-in for AndroidAutoSize's AutoSizeConfig (me.jessyan.autosize), not served here: holds the
// screen size used for density conversion, and the design width/height read from the manifest's
// meta-data "design_width_in_dp" / "design_height_in_dp" (0 when absent: no global conversion).
package me.jessyan.autosize;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private int mScreenWidth;
    private int mScreenHeight;
    private int mDesignWidthInDp;
    private int mDesignHeightInDp;
    private boolean mMetaRead;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public int getScreenWidth() {
        return mScreenWidth > 0 ? mScreenWidth : Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public void setScreenWidth(int screenWidth) {
        mScreenWidth = screenWidth;
    }

    public int getScreenHeight() {
        return mScreenHeight > 0 ? mScreenHeight : Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public void setScreenHeight(int screenHeight) {
        mScreenHeight = screenHeight;
    }

    /**
     * Gives 0 when the meta-data has no design width, whereas AndroidAutoSize's getter is public
     * and throws if design_width_in_dp was never set.
     */
    int getDesignWidthInDp() {
        return mDesignWidthInDp;
    }

    int getDesignHeightInDp() {
        return mDesignHeightInDp;
    }

    void readMeta(Context context) {
        if (mMetaRead || context == null) {
            return;
        }
        mMetaRead = true;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null) {
                mDesignWidthInDp = meta.getInt("design_width_in_dp", 0);
                mDesignHeightInDp = meta.getInt("design_height_in_dp", 0);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // no meta-data: global conversion stays off
        }
    }
}
