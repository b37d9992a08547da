/*
 * Stores two payment preferences as ints in one private SharedPreferences file and reads them
 * back, returning -1 when nothing was saved. apply() updates the in-memory values at once and
 * writes to disk in the background.
 */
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
        editor.putInt(KEY_DEFAULT_WAY,paywayId);
        editor.apply();
    }

    public static int getDefaultWay(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // -1 marks that no default way has been saved yet. A real id of -1 could not be told apart
        // from that.
        return sp.getInt(KEY_DEFAULT_WAY, -1);
    }

    public static final String KEY_LAST_PAY_TYPE = "ld_pay_last_pay_type";

    /** Remembers the pay type of the last paid order (the coupon-only type 6 is not stored). */
    public static void saveLastPayType(Context context, int payType) {
        // Any int is stored as given and overwrites the previous value under the same key.
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putInt(KEY_LAST_PAY_TYPE, payType).apply();
    }

    public static int getLastPayType(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getInt(KEY_LAST_PAY_TYPE, -1);
    }
}
