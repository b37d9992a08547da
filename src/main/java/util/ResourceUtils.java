package util;

import android.content.Context;
import android.view.View;

/** Resources and views by name for the QQ/WeChat sign-in dialogs. */
public class ResourceUtils {
    public static int getResId(Context context, String type, String name) {
        return ResourceUtil.getId(context, type, name);
    }

    public static View findView(Context context, String idName, View root) {
        return root.findViewById(getResId(context, "id", idName));
    }
}
