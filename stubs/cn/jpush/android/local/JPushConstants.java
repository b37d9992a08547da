// Stand-in for JPush's JPushConstants (cn.jpush.android.local), not served here.
package cn.jpush.android.local;

import android.content.Context;

public final class JPushConstants {
    private JPushConstants() {
    }

    /** The application context of the given context (null for null). */
    public static Context getAppContext(Context context) {
        if (context == null) {
            return null;
        }
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }
}
