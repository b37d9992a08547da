// Stand-in for JPush's cache Sp (cn.jpush.android.cache), not served here: Keys kept in a
// SharedPreferences file ("jpush_cache").
package cn.jpush.android.cache;

import android.content.Context;
import android.content.SharedPreferences;

public final class Sp {
    private static final String FILE = "jpush_cache";

    private Sp() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Context context, Key<T> key) {
        SharedPreferences sp = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        if (!sp.contains(key.name)) {
            return key.defaultValue;
        }
        if (key.defaultValue instanceof Integer) {
            return (T) Integer.valueOf(sp.getInt(key.name, 0));
        }
        return (T) sp.getString(key.name, null);
    }

    public static void set(Context context, Key<?>... keys) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit();
        for (Key<?> key : keys) {
            if (key.value == null) {
                editor.remove(key.name);
            } else if (key.value instanceof Integer) {
                editor.putInt(key.name, (Integer) key.value);
            } else {
                editor.putString(key.name, String.valueOf(key.value));
            }
        }
        editor.apply();
    }
}
