/*
 * A static holder that init fills and the library's helpers read; DeviceInfo and ToastUtils, for
 * example, read sApplication. Until init runs, every field and getter returns null.
 */
package com.ld.commonlib.utils;

import android.app.Application;

import com.ld.commonlib.interfacewrap.IGameLibInterface;

/**
 * The host's Application and channel ids as the game library's common code reads them; set once
 * by com.ld.game.utils.ApplicationUtils.init.
 */
public final class LibApplicationUtils {
    public static Application sApplication;
    public static Application globalApplication;
    public static String sChannelId;
    public static String sSunChannelId;
    private static IGameLibInterface gameLibInterface;

    private LibApplicationUtils() {
    }

    public static void init(Application application, IGameLibInterface libInterface) {
        sApplication = application;
        globalApplication = application;
        gameLibInterface = libInterface;
        // The channel ids are read from the interface once here and kept. A later change on the
        // host's side is not seen, and a null interface leaves both ids null.
        sChannelId = libInterface == null ? null : libInterface.getChannelId();
        sSunChannelId = libInterface == null ? null : libInterface.getSunChannelId();
    }

    public static Application getSApplication() {
        return sApplication;
    }

    public static Application getGlobalApplication() {
        return globalApplication;
    }

    public static IGameLibInterface getGameLibInterface() {
        return gameLibInterface;
    }

    public static IGameLibInterface getLdGameLibInterface() {
        return gameLibInterface;
    }
}
