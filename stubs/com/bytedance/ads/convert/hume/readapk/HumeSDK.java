// Stand-in for ByteDance's Hume attribution SDK (com.bytedance.ads.convert.hume.readapk), not
// served here. It reads a channel written into the APK; builds here carry none: null.
package com.bytedance.ads.convert.hume.readapk;

import android.content.Context;

public final class HumeSDK {
    private HumeSDK() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}
