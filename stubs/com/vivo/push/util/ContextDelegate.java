// Stand-in for vivo push's context helper (com.vivo.push.util), not served here: keeps and hands
// back the application context.
package com.vivo.push.util;

import android.content.Context;

public final class ContextDelegate {
    private static Context sContext;

    private ContextDelegate() {
    }

    public static Context getContext(Context context) {
        if (context != null) {
            Context app = context.getApplicationContext();
            sContext = app != null ? app : context;
        }
        return sContext;
    }

    /** The context kept by the last getContext(Context), or null. */
    public static Context getContext() {
        return sContext;
    }
}
