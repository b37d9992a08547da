package com.ld.lib_base.utils;

/**
 * Whether a connection check is running; the device preview page ignores a manual refresh
 * meanwhile. Nothing in this build starts such a check, so isChecking() stays false.
 */
public class ConnectionChecker {

    private static final ConnectionChecker INSTANCE = new ConnectionChecker();

    private volatile boolean checking;

    public static ConnectionChecker getInstance() {
        return INSTANCE;
    }

    public boolean isChecking() {
        return checking;
    }
}
