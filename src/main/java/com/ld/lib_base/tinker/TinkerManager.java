/*
 * Keeps static Tinker setup state: the current ApplicationLike, a crash handler, and a flag that
 * lets Tinker be installed once. setApplicationLike must come before setRetryEnabled. install and
 * installWithListeners share the flag, so the first to run wins and the other only logs a warning.
 */
package com.ld.lib_base.tinker;

import crash.CrashHandler;

import reporter.SampleLoadReporter;
import reporter.SamplePatchListener;
import reporter.SamplePatchReporter;

import com.ld.lib_base.tinker.service.SampleResultService;
import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.patch.UpgradePatch;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.lib.util.UpgradePatchRetry;

public class TinkerManager {
    private static final String LOG_TAG = "Tinker.TinkerManager";

    /**
     * Stays null until setApplicationLike is called; setRetryEnabled relies on it being set.
     */
    private static ApplicationLike applicationLike;
    private static CrashHandler crashHandler;
    /**
     * Shared by both install methods; it turns true only after TinkerInstaller.install returns.
     */
    private static boolean installed = false;

    public static void setApplicationLike(ApplicationLike appLike) {
        applicationLike = appLike;
    }

    public static ApplicationLike getApplicationLike() {
        return applicationLike;
    }

    public static void installCrashHandler() {
        // Creates and registers the handler only on the first call; later calls keep the first
        // handler.
        if (crashHandler == null) {
            crashHandler = new CrashHandler();
            Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        }
    }

    public static void setRetryEnabled(boolean enabled) {
        // Throws NullPointerException if setApplicationLike has not been called yet.
        UpgradePatchRetry.getInstance(applicationLike.getApplication()).setRetryEnable(enabled);
    }

    public static void install(ApplicationLike app) {
        if (installed) {
            TinkerLog.w(LOG_TAG, "install tinker, but has installed, ignore");
            return;
        }

        // Installs with the library's default reporters and listener.
        TinkerInstaller.install(app);
        installed = true;
    }

    public static void installWithListeners(ApplicationLike app) {
        if (installed) {
            TinkerLog.w(LOG_TAG, "install tinker, but has installed, ignore");
            return;
        }

        // Each reporter and the patch listener are built on the wrapped Application; the result
        // service class receives patch outcomes, and UpgradePatch applies the patches.
        TinkerInstaller.install(app,
                new SampleLoadReporter(app.getApplication()),
                new SamplePatchReporter(app.getApplication()),
                new SamplePatchListener(app.getApplication()),
                SampleResultService.class,
                new UpgradePatch());
        // Set only after install returns, so if install throws the flag stays false and a later
        // call tries again.
        installed = true;
    }
}
