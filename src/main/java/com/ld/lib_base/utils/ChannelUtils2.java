package com.ld.lib_base.utils;

import android.os.Build;
import android.provider.Settings;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;

/**
 * The install's channel (which store/partner it came from) and client facts the requests carry.
 * This build is the plain own-site channel: no Huawei/Baidu special cases. The game-library entry
 * switch is set from the server's client layout.
 */
public final class ChannelUtils2 {
    public static final int CHANNEL_ID = 1;
    public static final int P_CHANNEL_ID = 1;
    public static final int SUB_CHANNEL_ID = 0;

    public static boolean isHuawei = false;
    public static boolean isBaiduChannel = false;
    public static boolean isInternal = false;
    public static boolean isDebug = false;

    private static boolean gameLibraryEntryShown;
    private static Integer gameLibraryEntryThreshold;

    private ChannelUtils2() {
    }

    public static int getChannelId() {
        return CHANNEL_ID;
    }

    public static int getPChannelId() {
        return P_CHANNEL_ID;
    }

    public static int getSubChannelId() {
        return SUB_CHANNEL_ID;
    }

    public static int getVersionCode() {
        return AppUtils.getAppVersionCode();
    }

    public static String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getAndroidId() {
        try {
            return Settings.Secure.getString(Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** Whether the game-library tab shows, and from which device count on (null: always). */
    public static void setGameLibraryEntry(boolean display, Integer threshold) {
        gameLibraryEntryShown = display;
        gameLibraryEntryThreshold = threshold;
    }

    public static boolean isGameLibraryEntryShown() {
        return gameLibraryEntryShown;
    }

    public static Integer getGameLibraryEntryThreshold() {
        return gameLibraryEntryThreshold;
    }
}
