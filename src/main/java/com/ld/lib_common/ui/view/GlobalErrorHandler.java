/*
 * Keeps one static ErrorCallback for the whole process: once a non-null callback is stored, later
 * setCallback calls leave it unchanged, and getCallback returns null until then.
 */
package com.ld.lib_common.ui.view;

public class GlobalErrorHandler {
    private static ErrorCallback callback;

    public static void setCallback(ErrorCallback cb) {
        if (callback == null) {
            synchronized (GlobalErrorHandler.class) {
                if (callback == null) {
                    callback = cb;
                }
            }
        }
    }

    public static ErrorCallback getCallback() {
        return callback;
    }
}
