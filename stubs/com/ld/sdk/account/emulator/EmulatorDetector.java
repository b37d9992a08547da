/*
 * Stand-in for the LD account SDK (com.ld.sdk, not served): emulator detection from the build
 * properties.
 */
package com.ld.sdk.account.emulator;

import android.content.Context;
import android.os.Build;

public final class EmulatorDetector {

    private EmulatorDetector() {
    }

    public static boolean isEmulator(Context context) {
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        return fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || String.valueOf(Build.MODEL).contains("Emulator")
                || String.valueOf(Build.HARDWARE).contains("goldfish")
                || String.valueOf(Build.HARDWARE).contains("ranchu");
    }
}
