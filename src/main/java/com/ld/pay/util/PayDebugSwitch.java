package com.ld.pay.util;

import com.ld.pay.PayConfig;

/**
 * Build switch read by ChargeInfo.wrapNewIntent when it fills the default charge list; both of
 * its branches give the same list, so only the debug flag is reported here.
 */
public class PayDebugSwitch {

    public static boolean isDebug() {
        return PayConfig.DEBUG;
    }
}
