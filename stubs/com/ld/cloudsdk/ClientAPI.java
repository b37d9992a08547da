// Stand-in for the LD cloud-phone engine (com.ld.cloudsdk, a closed native SDK not in the tree):
// engine start-up and client creation. The stand-in keeps the log folder and level (Logger writes
// there) and makes plain Client objects; nothing native is loaded.
package com.ld.cloudsdk;

import android.app.Application;
import android.text.TextUtils;

import com.ld.cloudsdk.entity.ClientParam;
import com.ld.cloudsdk.entity.SdkLogLevel;

public final class ClientAPI {
    private static Application application;
    private static String logDir;
    private static SdkLogLevel logLevel = SdkLogLevel.kInfo;

    private ClientAPI() {
    }

    public static void init(Application app, String dir, SdkLogLevel level) {
        application = app;
        logDir = dir;
        if (level != null) {
            logLevel = level;
        }
        Logger.info("ClientAPI", "init, logDir=" + dir + ", level=" + logLevel);
    }

    /** Null when the param or its app key is missing, as the engine refuses such a client. */
    public static Client createCLient(ClientParam param) {
        if (param == null || TextUtils.isEmpty(param.app_key)) {
            Logger.error("ClientAPI", "createCLient: app_key is empty");
            return null;
        }
        return new Client(param);
    }

    public static Application getApplication() {
        return application;
    }

    public static String getLogDir() {
        return logDir;
    }

    public static SdkLogLevel getLogLevel() {
        return logLevel;
    }
}
