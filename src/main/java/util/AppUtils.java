package util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import model.ServerResponse;

/** Helpers of the QQ/WeChat sign-in dialogs. */
public class AppUtils {
    public static String getMetaData(Context context, String key) {
        return AppUtil.getMetaData(context, key);
    }

    /**
     * Opens the customer-service page named in the service-info answer (data = URL); an answer
     * without one does nothing. type is the entry ("2": sign-in dialog).
     */
    public static void openCustomerService(Context context, String type, String serviceInfo) {
        String url = ServerResponse.parse(serviceInfo).data;
        if (TextUtils.isEmpty(url)) return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url + (url.contains("?") ? "&" : "?") + "type=" + type));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException ignored) {
            // no browser
        }
    }
}
