// Stand-in for JPush's OppoVoipRegistrar (cn.jpush.android.thirdpush.oppo.helper), not served
// here: there is no JPush server to report to; the last report is kept for inspection.
package cn.jpush.android.thirdpush.oppo.helper;

import android.content.Context;

public final class OppoVoipRegistrar {
    public static volatile String lastRegId;
    public static volatile int lastStatus;

    private OppoVoipRegistrar() {
    }

    public static void reportVoipStatus(Context context, String regId, int status) {
        lastRegId = regId;
        lastStatus = status;
    }
}
