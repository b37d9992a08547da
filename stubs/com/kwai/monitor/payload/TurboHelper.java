// Stand-in for Kuaishou's attribution TurboHelper (com.kwai.monitor.payload), not served here. It
// reads a channel written into the APK; builds here carry none: null.
package com.kwai.monitor.payload;

import android.content.Context;

public final class TurboHelper {
    private TurboHelper() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}
