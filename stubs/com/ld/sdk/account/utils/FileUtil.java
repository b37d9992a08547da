/*
 * Stand-in for the LD account SDK (com.ld.sdk, not served): the emulator's id/version files.
 * Only the vendor's emulator has them; on a phone (and here) there are none.
 */
package com.ld.sdk.account.utils;

import android.content.Context;

public final class FileUtil {

    private FileUtil() {
    }

    /** The emulator's machine id (its "ro.product.cmid" property), "" elsewhere. */
    public static String getCmid(Context context) {
        return Utils.getProperty(context, "ro.product.cmid");
    }

    /** The emulator's version; "" off the emulator. */
    public static String getMnqVersion(Context context) {
        return "";
    }
}
