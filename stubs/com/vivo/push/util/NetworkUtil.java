// Stand-in for vivo push's network helper (com.vivo.push.util), not served here.
package com.vivo.push.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtil {
    private NetworkUtil() {
    }

    /** ConnectivityManager.TYPE_* of the active network (context from ContextDelegate); -1 when none. */
    @SuppressWarnings("deprecation")
    public static int getConnectType() {
        Context context = ContextDelegate.getContext();
        if (context == null) {
            return -1;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() ? info.getType() : -1;
    }
}
