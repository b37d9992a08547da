package com.ld.pay.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 存储配置
 */
public class PayConfig {
    public static final String PREF_NAME = "ld_pay_config";
    public static final String KEY_DEFAULT_WAY = "ld_pay_default_way";

    public static void saveDefaultWay(Context context,int paywayId){
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // apply() writes to disk in the background. A later getDefaultWay in the same process
        // already sees the new value.
        editor.putInt(KEY_DEFAULT_WAY,paywayId);
        editor.apply();
    }

    public static int getDefaultWay(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // -1 means no default payment way has been stored.
        return sp.getInt(KEY_DEFAULT_WAY, -1);
    }
}
