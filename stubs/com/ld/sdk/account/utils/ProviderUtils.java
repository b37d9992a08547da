/*
 * Stand-in for the LD account SDK (com.ld.sdk, not served): ids shared by the vendor's store apps
 * through their content providers. Those apps are not installed here, so no provider answers.
 */
package com.ld.sdk.account.utils;

import android.content.Context;

public final class ProviderUtils {

    private static final String APP_STORE_AUTHORITY = "com.ld.appstore.provider";
    private static final String PHONE_STORE_AUTHORITY = "com.ld.phonestore.provider";

    private ProviderUtils() {
    }

    public static boolean existLdAppStore(Context context) {
        return hasProvider(context, APP_STORE_AUTHORITY);
    }

    public static boolean existLdPhoneStore(Context context) {
        return hasProvider(context, PHONE_STORE_AUTHORITY);
    }

    /** The store app's imei; "" when it has none to give. */
    public static String getImei(Context context) {
        return "";
    }

    /** The store app's oaid; "" when it has none to give. */
    public static String getOaid(Context context) {
        return "";
    }

    private static boolean hasProvider(Context context, String authority) {
        return context != null && context.getPackageManager().resolveContentProvider(authority, 0) != null;
    }
}
