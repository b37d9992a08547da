package util;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/** Resources by name (the QQ/WeChat sign-in library) and strings by id. */
public class ResourceUtil {
    /** The id of resource type/name in the app's package, 0 when there is none. */
    public static int getId(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static String getString(int resId) {
        return Utils.getApp().getString(resId);
    }
}
