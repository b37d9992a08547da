// Stand-in for the analytics SDK's stored values (com.ld.analytics.sdk.util.SASpUtils), not served here:
// the device's advertising id (oaid), which only the real SDK obtains; here it is always empty.
package com.ld.analytics.sdk.util;

import android.content.Context;

public final class SASpUtils {
    private SASpUtils() {
    }

    public static String getOaid(Context context) {
        return "";
    }
}
