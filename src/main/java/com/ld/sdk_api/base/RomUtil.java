/*
 * Identifies the device's ROM family and release by reading system properties through the getprop
 * command. check probes the MIUI version property, then the VIVO one, and otherwise falls back to
 * the upper-cased manufacturer. The result is stored in the static sName and sVersion, so only the
 * first call runs commands and later calls just compare. Instances come from the lazily created
 * instance() singleton.
 */
package com.ld.sdk_api.base;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class RomUtil {
    public static final String TAG = "RomUtil";

    public static final String ROM_MIUI = "MIUI";
    public static final String ROM_VIVO = "VIVO";

    public static final String KEY_VERSION_MIUI = "ro.miui.ui.version.name";
    public static final String KEY_VERSION_VIVO = "ro.vivo.os.version";

    public static String   sName;
    public static String   sVersion;

    public static RomUtil  sInstance;

    /**
     * Prefix match, so release strings such as "8.1" and "8.1.0" both count.
     */
    public boolean isOreo() {
        return Build.VERSION.RELEASE.startsWith("8.1");
    }

    public boolean isVivo() {
        return check(ROM_VIVO);
    }

    public boolean isMiui() {
        return check(ROM_MIUI);
    }

    /**
     * Uses an exact, case-sensitive match of Build.MODEL against the eight listed models, so "vivo
     * Y83A" would not match.
     */
    public boolean isBlackList() {
        String model = Build.MODEL;
        ArrayList<String> blackList = new ArrayList<>();
        blackList.add("VIVO Y83A");
        blackList.add("VIVO Y83");
        blackList.add("VIVO V1732A");
        blackList.add("VIVO V1732T");
        blackList.add("VIVO V1818CA");
        blackList.add("VIVO V1818CT");
        blackList.add("REDMI 6");
        blackList.add("REDMI 6A");

        for (String s : blackList) {
            if (s.equals(model)) {
                return true;
            }
        }

        return false;
    }

    public static RomUtil instance() {
        if (sInstance == null) {
            sInstance = new RomUtil();
        }
        return sInstance;
    }

    /**
     * A device with neither property and manufacturer "Xiaomi" caches "XIAOMI", so isMiui returns
     * false.
     */
    public boolean check(String rom) {
        if (sName != null) return sName.equals(rom);
        if (!TextUtils.isEmpty(sVersion = getProp(KEY_VERSION_MIUI))) {
            sName = ROM_MIUI;
        } else if (!TextUtils.isEmpty(sVersion = getProp(KEY_VERSION_VIVO))) {
            sName = ROM_VIVO;
        } else {
            sVersion = Build.DISPLAY;
            sVersion = "unknown";
            sName = Build.MANUFACTURER.toUpperCase();
        }
        return sName.equals(rom);
    }

    /**
     * Returns the first line the command prints: null if it prints nothing or if exec throws
     * IOException. The process is destroyed in finally either way.
     */
    public String getProp(String property) {
        String line;
        BufferedReader input = null;
        java.lang.Process p = null;
        try {
            p = Runtime.getRuntime().exec("getprop " + property);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            Log.e(TAG, "Unable to read prop " + property, ex);
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (p != null) {
                p.destroy();
            }
        }
        return line;
    }
}
