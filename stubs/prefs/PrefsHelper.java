/*
 * Stand-in for the LD account SDK's preference helper (prefs, not served): one SharedPreferences file.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsHelper {

    private static final PrefsHelper INSTANCE = new PrefsHelper();
    private static final String FILE = "ld_sdk_prefs";

    private PrefsHelper() {
    }

    public static PrefsHelper getInstance() {
        return INSTANCE;
    }

    public boolean getBoolean(Context context, String key, boolean def) {
        return prefs(context).getBoolean(key, def);
    }

    public String getString(Context context, String key, String def) {
        return prefs(context).getString(key, def);
    }

    public void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }
}
