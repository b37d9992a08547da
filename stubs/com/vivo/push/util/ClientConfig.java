// Stand-in for vivo push's client configuration (com.vivo.push.util), not served here.
package com.vivo.push.util;

public class ClientConfig {
    private int notifyImageMaxSize = 48 * 1024;

    /** Largest notification image, in bytes. */
    public int getNotifyImageMaxSize() {
        return notifyImageMaxSize;
    }

    public void setNotifyImageMaxSize(int bytes) {
        notifyImageMaxSize = bytes;
    }
}
