/*
 * Static helper that logs a message to the java.util.logging Logger named by the tag, mapping
 * Android INFO to INFO and every other level to WARNING; the constructor throws, so it is never
 * instantiated.
 */
package com.ld.network.logging;

import android.util.Log;

import java.util.logging.Logger;

class JulLogger {

    protected JulLogger(){
        throw new UnsupportedOperationException();
    }

    static void log(int logLevel, String tag, String log) {
        final Logger logger = Logger.getLogger(tag);
        switch (logLevel) {
            case Log.INFO:
                logger.log(java.util.logging.Level.INFO, log);
                break;
            default:
                logger.log(java.util.logging.Level.WARNING, log);
                break;
        }
    }
}
