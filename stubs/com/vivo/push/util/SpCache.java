// Stand-in for vivo push's settings store (com.vivo.push.util), not served here: string values in
// the SharedPreferences file "com.vivo.push_preferences", opened by init(context).
package com.vivo.push.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class SpCache {
    private static final SpCache INSTANCE = new SpCache();
    private SharedPreferences mPrefs;

    public static SpCache getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        if (mPrefs == null && context != null) {
            mPrefs = context.getSharedPreferences("com.vivo.push_preferences", Context.MODE_PRIVATE);
        }
    }

    public String getString(String key, String defaultValue) {
        return mPrefs == null ? defaultValue : mPrefs.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        if (mPrefs != null) {
            mPrefs.edit().putString(key, value).apply();
        }
    }
}
