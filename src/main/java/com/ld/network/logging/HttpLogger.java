/*
 * Pluggable log sink taking level, tag and message; the default forwards message and level to
 * OkHttp's Platform logger and drops the tag.
 */
package com.ld.network.logging;

import okhttp3.internal.platform.Platform;

public interface HttpLogger {

    void log(int level, String tag, String msg);

    HttpLogger DEFAULT = new HttpLogger() {
        @Override
        public void log(int level, String tag, String msg) {
            Platform.get().log(msg, level, null);
        }
    };
}
