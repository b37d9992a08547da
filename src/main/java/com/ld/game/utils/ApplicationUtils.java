package com.ld.game.utils;

import android.app.Application;

import com.ld.commonlib.utils.LibApplicationUtils;
import com.ld.game.interfacewrap.IGameModelInterface;

/**
 * Entry of the game library: the host calls init(application, its IGameModelInterface) once at
 * start (SdkManageUtils.initGameLibrary); the store's screens read both back from here.
 */
public final class ApplicationUtils {
    private static Application application;
    private static IGameModelInterface gameModelInterface;

    private ApplicationUtils() {
    }

    public static void init(Application app, IGameModelInterface modelInterface) {
        if (app == null || modelInterface == null) {
            throw new IllegalArgumentException("the game library needs the application and the host's model interface");
        }
        application = app;
        gameModelInterface = modelInterface;
        LibApplicationUtils.init(app, modelInterface);
    }

    public static Application getApplication() {
        return application;
    }

    /**
     * The host's hooks; before init this throws, as the store can't run without its host.
     */
    public static IGameModelInterface getGameModelInterface() {
        if (gameModelInterface == null) {
            throw new IllegalStateException("ApplicationUtils.init was not called");
        }
        return gameModelInterface;
    }

    public static boolean isInitialized() {
        return gameModelInterface != null;
    }
}
