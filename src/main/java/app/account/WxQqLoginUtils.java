package app.account;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * QQ / WeChat sign-in set-up at the start: the app registers itself with WeChat under its app id
 * (given, or the manifest's WECHATAPPID meta-data), so WeChat can answer it later.
 */
public class WxQqLoginUtils {

    public static void initSdk(Context context, String wxAppId) {
        String appId = TextUtils.isEmpty(wxAppId) ? metaData(context, "WECHATAPPID") : wxAppId;
        if (TextUtils.isEmpty(appId)) return;
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
    }

    private static String metaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get(key);
            return value == null ? null : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
