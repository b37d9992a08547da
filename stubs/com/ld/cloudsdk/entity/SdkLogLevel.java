// Stand-in for the LD cloud-phone engine (com.ld.cloudsdk, a closed native SDK not in the tree):
// the engine's log level.
package com.ld.cloudsdk.entity;

public enum SdkLogLevel {
    kVerbose(0), kDebug(1), kInfo(2), kWarn(3), kError(4);

    public final int value;

    SdkLogLevel(int value) {
        this.value = value;
    }
}
