// Stand-in for JPush's JPushInterface (cn.jpush.android.api), not served here. There is no push
// server: init registers nothing, so the registration id stays "" (as before a real registration
// completes); alias and tags are only kept in memory.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class JPushInterface {
    private static boolean sDebug;
    private static String sAlias;
    private static final Set<String> sTags = new HashSet<>();

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        sDebug = debug;
    }

    public static void init(Context context) {
    }

    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void setAlias(Context context, int sequence, String alias) {
        sAlias = alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        sAlias = null;
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        sTags.clear();
        if (tags != null) {
            sTags.addAll(tags);
        }
    }

    public static void cleanTags(Context context, int sequence) {
        sTags.clear();
    }

    public static String getAlias() {
        return sAlias;
    }

    public static Set<String> getTags() {
        return Collections.unmodifiableSet(sTags);
    }
}
